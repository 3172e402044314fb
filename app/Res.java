/*
 * Copies the app's and the libraries' resource trees into res-work, rewritten into forms aapt v1
 * accepts, and links them in one aapt run. main first collects every library's macro definitions
 * into the static macros map, and copyLib reads that map, so the collecting pass must finish
 * before any library is copied. After copying, main writes one values file declaring every
 * referenced id and builds the aapt command from the copied directories. It then patches the app's
 * R.java, writes an R for each library package that inherits from it, and writes Robolectric's
 * properties file.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Links the app's and the libraries' resources with Debian's aapt (v1), on copies fixed for what aapt v1 rejects:
 * usage: java Res.java <app src/main> <libs/target/aar-res> <app target>
 * Writes target/res-work (the fixed copies), target/generated-sources/r (R of the app and of every library package),
 * target/resources.ap_ and target/test-classes/com/android/tools/test_config.properties (for Robolectric).
 */
public class Res {
    /**
     * The app's package: it locates the app's R.java, is the superclass package of every library
     * R, and is the custom package given to Robolectric.
     */
    static final String APP = "com.example.ohmywall";
    /**
     * Captures an API-level qualifier followed by another qualifier or the end of the name, e.g.
     * 31 from values-v31.
     */
    static final Pattern QUAL_V = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * A body containing '<' does not match, so only plain-text macros are recorded and stripped.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * When two libraries define the same macro name, the library that comes later in sorted order
     * wins.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path main = Paths.get(args[0]), aarRes = Paths.get(args[1]), target = Paths.get(args[2]);
        Path work = target.resolve("res-work");
        // Removes the previous run's copies, so resources deleted from the sources do not linger
        // in the link.
        deleteTree(work);
        List<Path> libs;
        // Sorting by directory name keeps the class-path order, because Unpack names these
        // directories with zero-padded numbers.
        try (Stream<Path> s = Files.list(aarRes)) { libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList()); }

        // Library macros (aapt2 only) are inlined wherever they are used.
        for (Path lib : libs) forEachFile(lib.resolve("res"), f -> {
            if (f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO_DEF.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        });

        List<Path> dirs = new ArrayList<>();
        Path app = work.resolve("app");
        copyApp(main.resolve("res"), app);
        dirs.add(app);
        // The TreeSet drops duplicates, so two archives declaring the same package yield one R.
        Set<String> packages = new TreeSet<>();
        for (Path lib : libs) {
            Path out = work.resolve("lib-" + lib.getFileName());
            copyLib(lib.resolve("res"), out);
            dirs.add(out);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
        }

        // aapt v1 rejects an @id that is used before the @+id defining it: declare every id up front.
        Set<String> ids = new TreeSet<>();
        // Scans the rewritten copies, so ids in renamed navigation files and in inlined macros are
        // included.
        for (Path d : dirs) forEachFile(d, f -> { if (f.toString().endsWith(".xml")) { Matcher m = ID_REF.matcher(Files.readString(f)); while (m.find()) ids.add(m.group(1)); } });
        Path idsDir = work.resolve("ids/values");
        Files.createDirectories(idsDir);
        // Example: @+id/toolbar in one layout and @id/toolbar in another yield one item named
        // toolbar.
        Files.writeString(idsDir.resolve("ids.xml"), "<resources>\n" + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package directories under -J for R.java, --auto-add-overlay lets later -S
        // directories add resources the first lacks, and --output-text-symbols writes the symbol
        // table into target.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        // aapt gives earlier -S directories precedence, so app resources override the ids file and
        // the libraries, and an earlier library overrides a later one.
        cmd.add("-S"); cmd.add(app.toString());
        cmd.add("-S"); cmd.add(work.resolve("ids").toString());
        for (Path d : dirs.subList(1, dirs.size())) { cmd.add("-S"); cmd.add(d.toString()); }
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed link stops the run before any generated source is patched.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path rFile = gen.resolve(APP.replace('.', '/')).resolve("R.java");
        // Dropping final lets the library R classes written below extend these nested classes.
        String r = Files.readString(rFile).replace("public static final class ", "public static class ");
        // core reads R.styleable.ColorStateListItem_android_lStar; aapt (API 29) dropped that attribute.
        Matcher lStar = Pattern.compile("public static final int ColorStateListItem_lStar\\s*=\\s*(\\d+);").matcher(r);
        // Example: after the line ColorStateListItem_lStar = 4; a line declaring
        // ColorStateListItem_android_lStar = 4 is inserted; without a match the text is unchanged.
        if (lStar.find()) r = r.replace(lStar.group(), lStar.group() + "\n        public static final int ColorStateListItem_android_lStar = " + lStar.group(1) + ";");
        // Navigation graphs are linked as xml resources; R.navigation keeps the code's names.
        StringBuilder nav = new StringBuilder("    public static class navigation {\n");
        Path navDir = main.resolve("res/navigation");
        if (Files.isDirectory(navDir)) try (Stream<Path> s = Files.list(navDir)) {
            for (Path f : s.sorted().collect(Collectors.toList())) {
                // main_graph.xml becomes the field main_graph, whose value is the id aapt gave
                // xml/main_graph.
                String n = f.getFileName().toString().replace(".xml", "");
                nav.append("        public static final int ").append(n).append("=xml.").append(n).append(";\n");
            }
        }
        // The last '}' closes R, so navigation becomes its final nested class; it is added even
        // when the app has no navigation directory.
        r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
        Files.writeString(rFile, r);

        // Each library's code reads its own R: give every library package an R whose classes extend the app's.
        Matcher cls = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        List<String> kinds = new ArrayList<>();
        while (cls.find()) kinds.add(cls.group(1));
        for (String pkg : packages) {
            // Skipping the app's own package keeps its real R from being overwritten by a stub.
            if (pkg.equals(APP)) continue;
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Library code reading R.string.x gets the static field it inherits from the app's R,
            // so every package shares the one set of linked ids.
            for (String k : kinds) b.append("    public static final class ").append(k).append(" extends ").append(APP).append(".R.").append(k).append(" {}\n");
            Files.writeString(f, b.append("}\n").toString());
        }

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute, normalized paths let the tests find both files whatever their working
        // directory.
        Files.writeString(cfg, "android_merged_manifest=" + main.resolve("AndroidManifest.xml").toAbsolutePath().normalize() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath().normalize() + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    /**
     * Copies the app's res tree, renaming navigation directories to xml and rewriting references
     * to match.
     */
    static void copyApp(Path res, Path out) throws IOException {
        Files.createDirectories(out);
        if (!Files.isDirectory(res)) return;
        forEachFile(res, f -> {
            Path rel = res.relativize(f);
            String dir = rel.getParent().toString();
            // Qualifiers are kept: navigation-land/graph.xml becomes xml-land/graph.xml.
            if (dir.startsWith("navigation")) rel = Paths.get("xml" + dir.substring("navigation".length())).resolve(rel.getFileName());
            Path to = out.resolve(rel);
            Files.createDirectories(to.getParent());
            // Example: @navigation/main_graph becomes @xml/main_graph in every xml file; other
            // files are copied byte for byte.
            if (f.toString().endsWith(".xml")) Files.writeString(to, Files.readString(f).replace("@navigation/", "@xml/"));
            else Files.copy(f, to);
        });
    }

    static void copyLib(Path res, Path out) throws IOException {
        forEachFile(res, f -> {
            Path rel = res.relativize(f);
            String dir = rel.getParent().toString();
            Matcher v = QUAL_V.matcher(dir);
            // Directories qualified v30 or above, e.g. values-v31, are skipped; values-v21 is
            // copied.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) return;
            Path to = out.resolve(rel);
            Files.createDirectories(to.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, to); return; }
            String x = Files.readString(f);
            if (dir.startsWith("values")) {
                // Macro definitions were already recorded by main's first pass, so they are
                // dropped here.
                x = MACRO_DEF.matcher(x).replaceAll("");
                x = x.replace("<attr name=\"android:lStar\"/>", "");
                // Example: <id name="a"/> becomes <item type="id" name="a"/>.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose text ends in %, such as 50%, becomes a generic dimen item.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Strips format from declarations of framework attributes, e.g. <attr
                // name="android:textSize" format="dimension"/> keeps only its name;
                // quoteReplacement keeps '$' and backslashes literal.
                x = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(x).replaceAll(t -> Matcher.quoteReplacement(t.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            }
            // Runs on every xml file, not only values; up to five passes resolve macros whose
            // bodies name other macros.
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                x = m.replaceAll(mr -> Matcher.quoteReplacement(macros.get(mr.group(1))));
            }
            Files.writeString(to, x);
        });
    }

    interface FileAction { void run(Path f) throws IOException; }

    static void forEachFile(Path root, FileAction a) throws IOException {
        try (Stream<Path> s = Files.walk(root)) {
            // The walk is collected and sorted first, so actions run in a fixed path order.
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) a.run(f);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parent, so each directory is already empty when
        // it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }
}
