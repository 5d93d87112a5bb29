// Stand-in for the app's API server, which can't be had: a small loopback HTTP server that reads
// the signed envelope RequestSigner builds, checks its sign, and answers {"code","msg","data"} from
// an in-memory store seeded from seed.json. Handlers live in stub.server.handlers.PartA ... PartH.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.handlers.PartA;
import stub.server.handlers.PartB;
import stub.server.handlers.PartC;
import stub.server.handlers.PartD;
import stub.server.handlers.PartE;
import stub.server.handlers.PartF;
import stub.server.handlers.PartG;
import stub.server.handlers.PartH;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String SALT = System.getProperty("sign.salt", "YOUR_SIGN_SALT");

    private final HttpServer http;
    private final String host;
    private Store store;
    private final Routes routes = new Routes();

    private StubServer(HttpServer http) {
        this.http = http;
        this.host = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
        this.store = Store.seed(host);
        Users.register(routes);
        PartA.register(routes);
        PartB.register(routes);
        PartC.register(routes);
        PartD.register(routes);
        PartE.register(routes);
        PartF.register(routes);
        PartG.register(routes);
        PartH.register(routes);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in", e);
        }
    }

    /** The API base URL to give the app as api.base.url, e.g. http://127.0.0.1:PORT/index.php/api/ */
    public String baseUrl() {
        return host + "/index.php/api/";
    }

    public Store store() {
        return store;
    }

    /** Puts the store back to the seed data, so a test starts from a known state. */
    public void reset() {
        synchronized (this) {
            store = Store.seed(host);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Logs a seeded user in (by mobile) and returns a valid token, for tests acting as that user. */
    public String loginToken(String mobile) {
        synchronized (store) {
            JsonObject user = store.find("users", "tel", mobile);
            if (user == null) throw new IllegalArgumentException("no seeded user with mobile " + mobile);
            return Users.issueToken(store, user);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getPath();
            if (raw.startsWith("/img/")) {
                send(ex, "image/png", placeholderPng());
                return;
            }
            String path = Routes.clean(raw);
            JsonObject reply;
            synchronized (store) {
                reply = answer(path, params(ex));
            }
            log(ex.getRequestMethod() + " " + path + " -> " + reply.get("code") + " " + Store.s(reply, "msg"));
            send(ex, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json;charset=utf-8", GSON.toJson(result(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> env) {
        Routes.Handler h = routes.get(path);
        if (h == null) return result(404, "unknown path", null);
        try {
            Request req;
            if (routes.isUnsigned(path)) {
                req = new Request(path, new JsonObject(), "", "", "", null, store);
            } else {
                String data = env.getOrDefault("data", ""), token = env.getOrDefault("token", "");
                String expected = md5(md5(data + env.getOrDefault("time", "") + env.getOrDefault("version", "")
                        + env.getOrDefault("system", "") + token) + SALT);
                if (!expected.equalsIgnoreCase(env.getOrDefault("sign", ""))) return result(1, "签名错误", null);
                JsonElement parsed = data.isBlank() ? null : JsonParser.parseString(data);
                JsonObject params = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                req = new Request(path, params, token, env.getOrDefault("store", ""), env.getOrDefault("version", ""),
                        Users.byToken(store, token), store);
            }
            Object out = h.handle(req);
            return result(0, "", out == null ? new JsonObject() : Store.json(out));
        } catch (Fail f) {
            return result(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return result(500, String.valueOf(e), null);
        }
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    /** The envelope: from a JSON body, a form body, or the query string. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), out);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                out.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(body, out);
        }
        return out;
    }

    private static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Every seeded image URL ({host}/img/...) gets the same small grey picture. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
