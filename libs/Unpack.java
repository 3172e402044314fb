/*
 * Unpacks the Android archives listed in target/classpath.txt so a plain build can use them. Each
 * archive's classes.jar and bundled jars are merged into target/classes. Its res, assets and
 * manifest go to a numbered directory under target/aar-res, which Res then reads. Archives are
 * numbered in list order, and a later archive overwrites same-named classes of an earlier one.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** Unpacks every AAR on target/classpath.txt (Maven's order): its jars into target/classes, its res/ into target/aar-res/NNN/res. */
public class Unpack {
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        // Removes the old numbered directories, so a dropped dependency leaves nothing behind.
        if (Files.exists(resRoot)) try (var old = Files.walk(resRoot)) {
            for (Path f : old.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
        List<String> aars = Arrays.asList(Files.readString(target.resolve("classpath.txt")).trim().split(File.pathSeparator));
        int n = 0;
        for (String aar : aars) {
            if (!aar.endsWith(".aar")) continue;
            // Zero padding keeps name order equal to list order: the seventh archive gets 006.
            // Plain jars take no number.
            Path out = resRoot.resolve(String.format("%03d", n++));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        mergeJar(zip.getInputStream(e), classes);
                    } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.startsWith("assets/")) {
                        Path f = out.resolve(name);
                        Files.createDirectories(f.getParent());
                        Files.copy(zip.getInputStream(e), f, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            Files.writeString(out.resolve("source.txt"), aar);
        }
    }

    static void mergeJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Manifests are skipped; other entries overwrite existing files, so the later
                // archive wins.
                if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                Path f = classes.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
