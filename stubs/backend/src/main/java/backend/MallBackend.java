/*
 * Stand-in for the mall's REST backend: a small HTTP server on 127.0.0.1 that keeps JSON by full request path (no query).
 * Seed: a JSON object {"/full/path": data, "!code:/full/path": 401, "!message:/full/path": "text"}; a data value that is a
 * string "file:<file path>" is answered as that file's bytes. GET answers {"code":0,"message":"success","status":200,"data":<stored>};
 * a key "/full/path?name=value&..." answers instead the GETs whose query holds those parameters (a page, a search).
 * POST/PUT parse the body (JSON, form fields, multipart fields/files) and append it when the stored value is a list or
 * nothing (then a new list); a stored object is left as it is. A multipart POST with files is an upload: each file is kept
 * at /files/<n>.<ext>, served back by GET, and the answer lists one {"imagePath","imagePathSmall"} per file, both its URL.
 * DELETE drops the items of the stored list, or of the stored object's lists (a page's "rows"), whose fields equal every
 * query parameter. Each request and each JSON answer is logged to standard output.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MallBackend {
    /** One request as the backend took it; json is the parsed body (null when there was none). */
    public static class Logged {
        public final String method, path, query, body;
        public final Map<String, String> headers;
        public final JsonElement json;

        Logged(String method, String path, String query, Map<String, String> headers, String body, JsonElement json) {
            this.method = method; this.path = path; this.query = query; this.headers = headers; this.body = body; this.json = json;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonElement> data = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Logged> requests = new ArrayList<>();
    private HttpServer server;

    public static MallBackend start(File seed) throws IOException { return start(seed, 0); }

    public static MallBackend start(File seed, int port) throws IOException {
        return start(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), port);
    }

    public static MallBackend start(String seedJson) throws IOException { return start(seedJson, 0); }

    public static MallBackend start(String seedJson, int port) throws IOException {
        final MallBackend b = new MallBackend();
        b.reseed(seedJson);
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    b.handle(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    ex.sendResponseHeaders(500, -1);
                } finally {
                    ex.close();
                }
            }
        });
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    /** Sets the data at a path (or a "!code:"/"!message:" key); jsonData is parsed as JSON. */
    public synchronized void put(String path, String jsonData) { data.put(path, JsonParser.parseString(jsonData)); }

    /** Replaces all data with the seed's and empties the request log. */
    public synchronized void reseed(String seedJson) {
        data.clear();
        files.clear();
        requests.clear();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seedJson).getAsJsonObject().entrySet()) {
            data.put(e.getKey(), e.getValue());
        }
    }

    public synchronized List<Logged> requests() { return new ArrayList<>(requests); }

    public synchronized void clearRequests() { requests.clear(); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(ex.getRequestBody());
        JsonElement body = parseBody(type, raw);
        String text = new String(raw, StandardCharsets.UTF_8);
        if (text.length() > 2000) text = text.substring(0, 2000);
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) headers.put(h.getKey(), h.getValue().get(0));
        requests.add(new Logged(method, path, query, headers, text, body));
        System.out.println("--> " + method + " " + path + (query == null ? "" : "?" + query) + "\n    Content-Type: " + type
                + (text.isEmpty() ? "" : "\n    " + text));

        JsonElement stored = data.get(path);
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if ("GET".equals(method) && e.getKey().startsWith(path + "?") && query != null
                    && form(query).entrySet().containsAll(form(e.getKey().substring(path.length() + 1)).entrySet())) stored = e.getValue();
        }
        JsonArray uploaded = uploads(body);
        if ("GET".equals(method) && files.containsKey(path)) {
            String ct = URLConnection.guessContentTypeFromName(path);
            send(ex, ct == null ? "application/octet-stream" : ct, files.get(path));
            return;
        } else if ("POST".equals(method) && uploaded.size() > 0) {
            stored = uploaded;
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            if (stored == null || stored.isJsonNull()) data.put(path, stored = new JsonArray());
            if (stored.isJsonArray()) stored.getAsJsonArray().add(body == null ? JsonNull.INSTANCE : body);
        } else if ("DELETE".equals(method)) {
            List<JsonElement> lists = new ArrayList<>();
            if (stored != null && stored.isJsonArray()) lists.add(stored);
            if (stored != null && stored.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : stored.getAsJsonObject().entrySet()) lists.add(e.getValue());
            }
            Map<String, String> match = form(query == null ? "" : query);
            for (JsonElement list : lists) {
                if (!list.isJsonArray()) continue;
                for (Iterator<JsonElement> it = list.getAsJsonArray().iterator(); it.hasNext(); ) {
                    if (matches(it.next(), match)) it.remove();
                }
            }
        } else if (!"GET".equals(method)) {
            ex.sendResponseHeaders(405, -1);
            return;
        }
        if (stored != null && stored.isJsonPrimitive() && stored.getAsString().startsWith("file:")) {
            File f = new File(stored.getAsString().substring(5));
            String ct = URLConnection.guessContentTypeFromName(f.getName());
            send(ex, ct == null ? "application/octet-stream" : ct, Files.readAllBytes(f.toPath()));
            return;
        }
        JsonObject env = new JsonObject();
        JsonElement code = data.get("!code:" + path), message = data.get("!message:" + path);
        env.addProperty("code", code == null ? 0 : code.getAsInt());
        env.addProperty("message", message == null ? "success" : message.getAsString());
        env.addProperty("status", 200);
        env.add("data", stored == null ? JsonNull.INSTANCE : stored);
        String answer = GSON.toJson(env);
        System.out.println("<-- " + (answer.length() > 500 ? answer.substring(0, 500) + "..." : answer));
        send(ex, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean matches(JsonElement item, Map<String, String> match) {
        if (!item.isJsonObject()) return false;
        for (Map.Entry<String, String> m : match.entrySet()) {
            JsonElement v = item.getAsJsonObject().get(m.getKey());
            if (v == null || v.isJsonNull() || !m.getValue().equals(v.isJsonPrimitive() ? v.getAsString() : v.toString())) return false;
        }
        return true;
    }

    /** The {"imagePath","imagePathSmall"} answer for each file of a multipart body (none for other bodies). */
    private JsonArray uploads(JsonElement body) {
        JsonArray out = new JsonArray();
        if (body == null || !body.isJsonObject()) return out;
        for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
            JsonArray values = field.getValue().isJsonArray() ? field.getValue().getAsJsonArray() : new JsonArray();
            if (!field.getValue().isJsonArray()) values.add(field.getValue());
            for (JsonElement v : values) {
                if (!v.isJsonObject() || !v.getAsJsonObject().has("stored")) continue;
                JsonObject item = new JsonObject();
                item.addProperty("imagePath", baseUrl() + v.getAsJsonObject().get("stored").getAsString());
                item.addProperty("imagePathSmall", baseUrl() + v.getAsJsonObject().get("stored").getAsString());
                out.add(item);
            }
        }
        return out;
    }

    private JsonElement parseBody(String type, byte[] raw) throws IOException {
        if (raw.length == 0) return null;
        String t = type == null ? "" : type.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (t.startsWith("application/x-www-form-urlencoded")) return GSON.toJsonTree(form(text));
        if (t.startsWith("multipart/")) return multipart(type, raw);
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException notJson) {
            return GSON.toJsonTree(text);
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    /**
     * Fields as strings; files as {"name","filename","size","stored"}, each file's bytes kept at the path "stored"; all
     * gathered in one object by field name (repeats become lists).
     */
    private JsonObject multipart(String type, byte[] raw) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte, so offsets stay byte offsets
        JsonObject out = new JsonObject();
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name == null) continue;
            JsonElement value;
            if (filename != null) {
                JsonObject file = new JsonObject();
                file.addProperty("name", name);
                file.addProperty("filename", new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                file.addProperty("size", content.length());
                String fileName = file.get("filename").getAsString();
                String at = "/files/" + (files.size() + 1) + (fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.')));
                files.put(at, content.getBytes(StandardCharsets.ISO_8859_1));
                file.addProperty("stored", at);
                value = file;
            } else {
                value = GSON.toJsonTree(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            JsonElement had = out.get(name);
            if (had == null) {
                out.add(name, value);
            } else {
                JsonArray list = had.isJsonArray() ? had.getAsJsonArray() : new JsonArray();
                if (!had.isJsonArray()) list.add(had);
                list.add(value);
                out.add(name, list);
            }
        }
        return out;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: backend.MallBackend <seed.json> [port]");
            System.exit(2);
        }
        MallBackend b = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("MallBackend listening on " + b.baseUrl());
    }
}
