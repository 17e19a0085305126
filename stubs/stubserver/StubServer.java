/*
 * Stand-in for the app's own backend: the /1.0/ API (ServerConfig.apiBaseUrl), the social SDK's /2.0/ API
 * (leapApiBaseUrl), /apps/ (h5BaseUrl) and uploaded files (/files/...), on a loopback port.
 * Run: java stubserver.StubServer [port]   (in tests: StubServer.start(0), then url(), store, stop()).
 * Each area's routes live in one class, registered by one line in the constructor.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    public interface Handler {
        /** Returns the reply: a JsonElement or other object (as JSON), a String (as is) or byte[]. */
        Object handle(Req r) throws Exception;
    }

    /** An error reply: HTTP status and {"errorCode": code, "errorMessage": message}. */
    public static class Fail extends RuntimeException {
        final int status, code;

        public Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public final Store store = new Store();
    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + s.url());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port), seeded from seed.json. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        seed();
        new CommonRoutes(this);
        new SocialRoutes(this);
        new CircleRoutes(this);
        new SdkRoutes(this);
        new ChatRoutes(this);
        new ImRoutes(this);
        new ProductRoutes(this);
        new SupportRoutes(this);
        new AccountRoutes(this);
        new OrderRoutes(this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for -Dixdelin.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Registers a handler for "METHOD /path/{param}/..." (e.g. "GET /1.0/mems/{memberId}"). */
    public void on(String route, Handler h) {
        String[] mp = route.split(" ", 2);
        routes.add(new Object[]{mp[0], mp[1].split("/"), h});
    }

    /** Empties the store and seeds it again, as a new server on this port would start (tests). */
    public void reseed() throws IOException {
        store.clear();
        seed();
    }

    /** Seeds the store; "${server}" in seed.json becomes url(); each png it names there is made as a placeholder. */
    private void seed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("${server}", url());
        Matcher m = Pattern.compile(Pattern.quote(url()) + "/files/([\\w.-]+\\.png)").matcher(text);
        while (m.find()) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(m.group(1).hashCode() | 0x808080);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            store.saveFileAs(m.group(1), png.toByteArray(), "image/png");
        }
        store.seed(text);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        Req r = null;
        try {
            r = new Req(this, ex);
            out = dispatch(r);
        } catch (Fail f) {
            status = f.status;
            out = Store.obj("errorCode", f.code, "errorMessage", f.getMessage());
        } catch (IllegalArgumentException | IllegalStateException | com.google.gson.JsonParseException e) {
            status = 400;
            out = Store.obj("errorCode", 1, "errorMessage", "bad request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Store.obj("errorCode", 1, "errorMessage", String.valueOf(e));
        }
        byte[] b = out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : Store.GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r != null && status == 200 ? r.type : "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Finds the route (literal segments win over {params}), checks the app headers on /1.0/ and /2.0/, calls it. */
    private Object dispatch(Req r) throws Exception {
        String[] segs = r.path.split("/");
        Object[] best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Object[] rt : routes) {
            String[] pat = (String[]) rt[1];
            if (pat.length != segs.length) continue;
            int score = 0;
            for (int i = 0; i < pat.length && score >= 0; i++) {
                if (pat[i].startsWith("{")) continue;
                score = pat[i].equals(segs[i]) ? score + 1 : -1;
            }
            if (score < 0) continue;
            pathKnown = true;
            if (rt[0].equals(r.method) && score > bestScore) {
                best = rt;
                bestScore = score;
            }
        }
        if (best == null) throw new Fail(pathKnown ? 405 : 404, 404, "no route " + r.method + " " + r.path);
        String[] pat = (String[]) best[1];
        for (int i = 0; i < pat.length; i++)
            if (pat[i].startsWith("{")) r.params.put(pat[i].substring(1, pat[i].length() - 1), decode(segs[i]));
        if (r.path.startsWith("/1.0/") || r.path.startsWith("/2.0/")) checkApp(r);
        return ((Handler) best[2]).handle(r);
    }

    /** X-ML-AppId must be the seeded app's, with its X-ML-APIKey or X-ML-Request-Sign md5(ts + key) + "," + ts. */
    private void checkApp(Req r) throws Exception {
        JsonObject app = store.first("apps", null);
        String key = app.get("apiKey").getAsString(), sign = r.header("X-ML-Request-Sign");
        boolean ok = key.equals(r.header("X-ML-APIKey"));
        if (!ok && sign != null && sign.contains(",")) {
            String ts = sign.substring(sign.indexOf(',') + 1);
            ok = sign.substring(0, sign.indexOf(',')).equalsIgnoreCase(md5(ts + key));
        }
        if (!ok || !app.get("appId").getAsString().equals(r.header("X-ML-AppId")))
            throw new Fail(403, 1001, "unknown app id or key");
    }

    public static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** One request: path params, query, headers, body; helpers for the session member and list queries. */
    public static class Req {
        public final StubServer server;
        public final Store store;
        public final String method, path;
        public final Map<String, String> params = new HashMap<>(), query = new HashMap<>();
        public final byte[] body;
        /** Content type of a 200 reply; set it when returning bytes. */
        public String type = "application/json; charset=utf-8";
        private final HttpExchange ex;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.store = server.store;
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            body = b.toByteArray();
        }

        public String p(String name) {
            return params.get(name);
        }

        public String q(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public JsonElement jsonAny() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }

        /** The body as a JSON object ({} when empty). */
        public JsonObject json() {
            return body.length == 0 ? new JsonObject() : jsonAny().getAsJsonObject();
        }

        /** The member of X-ML-Session-Token; an unknown token answers 401 with errorCode 90100. */
        public JsonObject me() {
            JsonObject m = store.sessionMember(header("X-ML-Session-Token"));
            if (m == null) throw new Fail(401, 90100, "session token invalid");
            return m;
        }

        /** me(), which must be the member named by the path parameter, else 403. */
        public JsonObject self(String param) {
            JsonObject m = me();
            if (!m.get("id").getAsString().equals(p(param))) throw new Fail(403, 1002, "not your member id");
            return m;
        }

        /** {count, results} of coll for the request's where/order/skip/limit, with fixed conditions added. */
        public JsonObject list(String coll, JsonObject fixed) {
            String w = q("where");
            JsonObject where = w == null || w.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(w).getAsJsonObject();
            if (fixed != null) for (Map.Entry<String, JsonElement> e : fixed.entrySet()) where.add(e.getKey(), e.getValue());
            return store.list(coll, where, q("order"), intQ("skip", 0), intQ("limit", Integer.MAX_VALUE));
        }

        public int intQ(String name, int dflt) {
            String v = q(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }

        /** The absolute URL of a stored file. */
        public String fileUrl(String stored) {
            return server.url() + "/files/" + stored;
        }
    }
}
