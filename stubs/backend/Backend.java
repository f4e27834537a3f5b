/*
 * Stand-in for the app's backend servers (ticketing API, express gateway, cashback "bms" API,
 * payment SDK gateway), which can't be had. One small HTTP server on a loopback port.
 *
 *   String url = Backend.start();   // starts once (127.0.0.1, free port, or -Dbackend.port), returns url()
 *   Backend.url()                   // "http://127.0.0.1:PORT/"; start() also sets System property "backend.url"
 *   Backend.stop()
 *   java -cp <classes:deps> backend.Backend [port]   // the README launcher
 *
 * The app reads "backend.url" in app.network.BackendUrl and then sends each API under its own prefix:
 *   TimetableApi -> {url}timetable/..., ReservationApi -> {url}express/...,
 *   CashBackService -> {url}cashback/..., SdkApi -> {url}sdk/...
 * Routes: Backend.route("GET", "/timetable/orders/{id}", req -> ...). A handler returns a Res, a
 * byte[], null (empty 200) or any object/Map/List (sent as JSON). Other parts add their routes in
 * stubs/backend/routes/<Part>Routes.java with a `public static void register()` that calls
 * Backend.route(...); start() finds and calls every class in package backend.routes.
 * The data lives in backend.Data (Data.get()); state changes only through requests, except the
 * test hooks there (e.g. Data.get().markPaid(orderId)); payments stay unpaid otherwise.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the handler sees it. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Req(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) { return params.get(name); }

        public String query(String name) { return query.get(name); }

        public String query(String name, String dflt) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? dflt : v;
        }

        public long longParam(String name) { return Long.parseLong(params.get(name)); }

        public String header(String name) { return headers.get(name.toLowerCase()); }

        public JsonObject json() {
            if (body == null || body.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public JsonElement jsonElement() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }
    }

    /** A full answer: status, content type, bytes. */
    public static final class Res {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Res json(int status, Object o) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public static Res error(int status, String message) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", status);
            m.put("message", message);
            return json(status, m);
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String url;

    private Backend() {
    }

    /** Adds a route; "{name}" in the pattern matches one path segment. Later routes don't replace earlier ones. */
    public static void route(String method, String pathPattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pathPattern);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(sb, "([^/]+)");
        }
        m.appendTail(sb);
        ROUTES.add(new Route(method, Pattern.compile(sb.toString()), names, handler));
    }

    public static synchronized String start() {
        if (server != null) return url;
        try {
            int port = Integer.getInteger("backend.port", 0);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-backend");
                t.setDaemon(true);
                return t;
            }));
            registerRoutes();
            server.start();
            url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
            System.setProperty("backend.url", url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    public static synchronized String url() {
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            url = null;
            ROUTES.clear();
            System.clearProperty("backend.url");
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("backend.port", args[0]);
        System.out.println("stand-in backend at " + start());
        Thread.currentThread().join();
    }

    private static void registerRoutes() {
        for (String cls : routeClasses()) {
            try {
                Class.forName(cls, true, Backend.class.getClassLoader()).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route class " + cls + " could not register", e);
            }
        }
    }

    /** Names of the classes in package backend.routes (from a class directory or a jar). */
    private static List<String> routeClasses() {
        List<String> out = new ArrayList<>();
        try {
            Enumeration<URL> urls = Backend.class.getClassLoader().getResources("backend/routes");
            while (urls.hasMoreElements()) {
                URL u = urls.nextElement();
                if ("file".equals(u.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(u.getPath(), "UTF-8")).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        String n = f.getName();
                        if (n.endsWith(".class") && !n.contains("$")) out.add("backend.routes." + n.substring(0, n.length() - 6));
                    }
                } else if ("jar".equals(u.getProtocol())) {
                    Enumeration<JarEntry> es = ((JarURLConnection) u.openConnection()).getJarFile().entries();
                    while (es.hasMoreElements()) {
                        String n = es.nextElement().getName();
                        if (n.startsWith("backend/routes/") && n.endsWith(".class") && !n.contains("$")
                                && n.indexOf('/', 15) < 0) {
                            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        java.util.Collections.sort(out);
        return out;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex.getRequestMethod(), path, readAll(ex.getRequestBody()));
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                    req.query.put(k, v);
                }
            }
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            res = dispatch(req);
        } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException e) {
            res = Res.error(400, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            res = Res.error(500, String.valueOf(e));
        }
        if (res.contentType != null) ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        }
        ex.close();
    }

    static Res dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : ROUTES) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equalsIgnoreCase(req.method)) continue;
            req.params.clear();
            for (int i = 0; i < r.names.size(); i++) req.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            Object o = r.handler.handle(req);
            if (o instanceof Res) return (Res) o;
            if (o == null) return new Res(200, null, new byte[0]);
            if (o instanceof byte[]) return new Res(200, "application/octet-stream", (byte[]) o);
            return Res.json(200, o);
        }
        return pathKnown ? Res.error(405, "method not allowed") : Res.error(404, "no route for " + req.path);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toString("UTF-8");
    }
}
