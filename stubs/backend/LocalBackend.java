// Stand-in for the app's backends (music, live-room, gift, login and config APIs at fixed *.example
// hosts, which can't be reached here): one in-memory HTTP server on this machine. Each part adds
// its endpoints in its own Routes class, registered in start(). The app's clients read the system
// property "backend.url" where they build their base URL; start() points it at this server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalBackend {

    /** One request as the server read it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;
        /** The body as sent (an upload's binary parts intact). */
        public final byte[] bytes;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        /** Form fields of an application/x-www-form-urlencoded body. */
        public Map<String, String> form() {
            return parse(body);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** A response: status and JSON (or other text) body, or binary content (e.g. an image). */
    public static final class Response {
        public final int status;
        public final String body;
        public final String contentType;
        /** Binary content, sent instead of body when set. */
        public final byte[] bytes;

        public Response(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
            this.bytes = null;
        }

        public Response(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.body = "";
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Response json(String body) {
            return new Response(200, body, "application/json; charset=utf-8");
        }
    }

    public interface Handler {
        /** Returns null when the route does not serve this request. */
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String prefix;
        final Handler handler;

        Route(String prefix, Handler handler) {
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    public static final String PROPERTY = "backend.url";
    private static LocalBackend running;

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private LocalBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server once, registers every part's routes and points "backend.url" at it. */
    public static synchronized LocalBackend start() throws IOException {
        if (running == null) {
            running = new LocalBackend();
            CoreRoutes.register(running);
            VliveRoutes.register(running);
            ScreensRoutes.register(running);
            Screens2Routes.register(running);
            GiftRoutes.register(running);
            AccountRoutes.register(running);
            AdsRoutes.register(running);
            System.setProperty(PROPERTY, running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Routes a path prefix to a handler; the first route whose prefix matches and that answers wins. */
    public void route(String prefix, Handler handler) {
        routes.add(new Route(prefix, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response = null;
        try {
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(exchange.getRequestMethod(), path,
                    parse(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(),
                    read(exchange.getRequestBody()));
            for (Route route : routes) {
                if (path.startsWith(route.prefix)) {
                    response = route.handler.handle(request);
                    if (response != null) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            response = new Response(500, "{\"error\":\"" + e + "\"}", "application/json");
        }
        if (response == null) {
            response = new Response(404, "{\"error\":\"not found\"}", "application/json");
        }
        byte[] bytes = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
