// Stand-in for the app's backend: serves the /api/app/ endpoints and placeholder media on 127.0.0.1 for tests.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {
    private static final String API = "/api/app/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject catalogue;
    private final byte[] video;
    private final Map<String, Set<String>> purchases = new HashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(resource("catalogue.json"), StandardCharsets.UTF_8).replace("{base}", root);
        this.catalogue = JsonParser.parseString(text).getAsJsonObject();
        this.video = resource("placeholder.mp4");
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(http);
            http.createContext("/", backend::handle);
            http.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/api/app/", ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/media/") && method.equals("GET")) {
                media(ex, path);
            } else if (path.startsWith(API)) {
                api(ex, method, path.substring(API.length()), query(ex.getRequestURI().getRawQuery()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String name, Map<String, String> q) throws IOException {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        switch (name) {
            case "getStaticCategory" -> { if (get) { json(ex, list("featuredCategories")); return; } }
            case "getEliteCategory" -> { if (get) { json(ex, list("eliteCategories")); return; } }
            case "getLiveCategory" -> { if (get) { json(ex, list("liveCategories")); return; } }
            case "getEliteWallpaper" -> { if (get) { json(ex, images(list("elite"))); return; } }
            case "getArtisticWallpaper" -> { if (get) { json(ex, images(list("artistic"))); return; } }
            case "getLiveWallpaper" -> { if (get) { json(ex, images(list("live"))); return; } }
            case "getStaticWallpaper" -> {
                if (get) {
                    JsonArray all = list("featured");
                    long page = number(q.get("page"), 1);
                    long record = number(q.get("record"), all.size());
                    JsonArray out = new JsonArray();
                    long from = Math.max(0, (page - 1) * record);
                    for (long i = from; i < Math.min(all.size(), from + record); i++) out.add(all.get((int) i));
                    json(ex, images(out));
                    return;
                }
            }
            case "getPopularWallpapers" -> {
                if (get) {
                    String type = q.get("type");
                    long count = number(q.get("count"), Integer.MAX_VALUE);
                    JsonArray out = new JsonArray();
                    for (JsonElement w : list("featured")) {
                        if (out.size() >= count) break;
                        if (w.getAsJsonObject().get("type").getAsString().equals(type)) out.add(w);
                    }
                    json(ex, images(out));
                    return;
                }
            }
            case "getProductByDeviceId" -> {
                if (post) {
                    JsonArray out = new JsonArray();
                    synchronized (purchases) {
                        for (String id : purchases.getOrDefault(q.getOrDefault("device_id", ""), Set.of())) {
                            JsonObject p = new JsonObject();
                            p.addProperty("product_id", id);
                            out.add(p);
                        }
                    }
                    json(ex, out);
                    return;
                }
            }
            case "addProduct" -> {
                if (post) {
                    JsonObject body = body(ex);
                    if (body == null || !body.has("product_id") || !body.has("device_id")) {
                        send(ex, 400, "text/plain", "product_id and device_id required".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    synchronized (purchases) {
                        purchases.computeIfAbsent(body.get("device_id").getAsString(), k -> new LinkedHashSet<>())
                                .add(body.get("product_id").getAsString());
                    }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("message", "ok");
                    json(ex, reply);
                    return;
                }
            }
            default -> {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
    }

    /** .mp4 gives the placeholder video; .png gives a solid colour PNG, 540x960 for "*_hd.png", else 270x480. */
    private void media(HttpExchange ex, String path) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (file.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", video);
        } else if (file.endsWith(".png")) {
            boolean hd = file.endsWith("_hd.png");
            String key = path.replace("_hd.png", ".png");
            send(ex, 200, "image/png", png(hd ? 540 : 270, hd ? 960 : 480, key.hashCode() & 0xFFFFFF));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray list(String key) {
        return catalogue.getAsJsonArray(key);
    }

    private static JsonObject images(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("images", items);
        return o;
    }

    private static long number(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing class path resource stub/backend/" + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A solid colour RGB PNG. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] row = new byte[1 + width * 3]; // filter byte 0, then RGB pixels
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) z.write(row);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit, RGB, deflate, no filter, no interlace
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(d, "IHDR", header.toByteArray());
        chunk(d, "IDAT", pixels.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
