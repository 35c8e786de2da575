package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: the HTTP API the app calls and the socket its heartbeat goes to.
 * State lives in memory, seeded from data.json; every answer is computed from the request and that
 * state. Start: mvn -q -pl stubs/server exec:java [-Dport=8080 -Dsocket.port=8085 -Dversion=1.0.0]
 */
public final class StubServer {

    /** One endpoint: reads the call, answers with an object sent as JSON, or with a Page. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** A raw answer: a web page or a file. */
    public static final class Page {
        final String type;
        final byte[] body;

        public Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** What the app sent. */
    public static final class Call {
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject body = new JsonObject();
        final Store store;

        Call(String path, Store store) {
            this.path = path;
            this.store = store;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            return query.get(name);
        }

        /** The logged-in user named by the accessToken header, or null. */
        public Store.User user() {
            return store.userByToken(headers.get("accesstoken"));
        }
    }

    public final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final SocketStub socket;

    private StubServer(int httpPort, int socketPort) throws IOException {
        store = Store.load();
        store.version = System.getProperty("version", store.version);
        Api.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        socket = new SocketStub(store, socketPort);
    }

    public static StubServer start(int httpPort, int socketPort) throws IOException {
        return new StubServer(httpPort, socketPort);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return socket.port();
    }

    public void stop() {
        http.stop(0);
        socket.close();
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("port", 8080), Integer.getInteger("socket.port", 8085));
        System.out.println("stub server on http://127.0.0.1:" + server.port() + ", socket on " + server.socketPort());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = routes.get(path);
        if (endpoint == null && path.startsWith("/img/")) endpoint = call -> Images.png(call.path);
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (endpoint == null) {
                status = 404;
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else {
                Object answer;
                synchronized (store) {
                    Call call = read(exchange, path);
                    answer = checkToken(call);
                    if (answer == null) answer = endpoint.handle(call);
                }
                if (answer instanceof Page) {
                    type = ((Page) answer).type;
                    out = ((Page) answer).body;
                } else {
                    out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A token sent with a call must be current: an expired one is answered with code 511 (the app
     * refreshes it), an unknown one (replaced by a newer login) with 514 (the app asks for a login).
     * Login, code and refresh calls are exempt.
     */
    private Object checkToken(Call call) {
        String token = call.headers.get("accesstoken");
        if (token == null || token.isEmpty() || call.path.equals("/user/login") || call.path.equals("/user/sendCode")
                || call.path.equals("/user/refreshToken") || call.path.startsWith("/page/")) {
            return null;
        }
        Store.User owner = store.ownerOf(token);
        if (owner == null) return Api.loggedOut();
        if (store.expired(owner)) {
            Map<String, Object> answer = Api.fail("登录已过期");
            answer.put("code", 511);
            return answer;
        }
        return null;
    }

    private Call read(HttpExchange exchange, String path) throws IOException {
        Call call = new Call(path, store);
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) call.query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        byte[] data = readAll(exchange.getRequestBody());
        String contentType = call.headers.getOrDefault("content-type", "");
        if (contentType.startsWith("multipart/form-data")) {
            Multipart.parse(data, contentType, call);
        } else if (data.length > 0) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) call.body = JsonParser.parseString(text).getAsJsonObject();
        }
        return call;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
