/*
 * Stand-in for the courier backend that the app reaches through interfaces/ApiService. The real
 * server can't be had here, so this one keeps its state in memory, loads it from a small seed file
 * (stubs/backend/seed.json) and answers the endpoints that the app's jobs call with the JSON that
 * the app's response classes read. It does the work for real: a login checks the account, a call
 * changes the state that the next call reads.
 *
 * It serves HTTPS on 127.0.0.1 (port 443 by default, as the app's base URL implies), with the
 * self-signed certificate that the build makes with keytool (target/backend.jks). Start it with
 * the README's command, or in-process with CourierBackend.start().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The HTTPS server: routes each request under /api/ to the endpoint of the same name. */
public final class CourierBackend {
    public static final String KEYSTORE = System.getProperty("backend.keystore", "target/backend.jks");
    public static final String PASSWORD = System.getProperty("backend.password", "changeit");
    public static final String SEED = System.getProperty("backend.seed", "stubs/backend/seed.json");

    private static CourierBackend running;

    private final HttpsServer server;
    private final Endpoints endpoints;

    private CourierBackend(int port, State state) throws Exception {
        endpoints = new Endpoints(state);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "courier-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on port 443 with the seed's state, once per process; later calls reload
     * the seed into the running server, so each caller begins from the same state.
     */
    public static synchronized State start() throws Exception {
        State state = State.load(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        if (running == null) {
            running = new CourierBackend(443, state);
        } else {
            running.endpoints.state = state;
        }
        return state;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        State state = State.load(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        new CourierBackend(port, state);
        System.out.println("Courier backend stand-in on https://127.0.0.1:" + port + "/api/");
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    readParams(exchange), readBody(exchange), exchange.getRequestHeaders().getFirst("Content-Type"));
            call.host = exchange.getRequestHeaders().containsKey("Host") ? exchange.getRequestHeaders().getFirst("Host") : "";
            reply = endpoints.answer(call);
        } catch (RuntimeException e) {
            reply = Reply.status(500, "0", "Server error: " + e);
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpCode, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readParams(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        addParams(params, exchange.getRequestURI().getRawQuery());
        return params;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    static void addParams(Map<String, String> params, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** One request: its endpoint name, its query and form parameters, and its raw body. */
    public static final class Call {
        public final String method;
        public final String endpoint;
        public final Map<String, String> params;
        public final byte[] body;
        public final String contentType;
        /** The Host header: the address and port the app reached this server at. */
        public String host = "";

        Call(String method, String path, Map<String, String> params, byte[] body, String contentType) {
            this.method = method;
            this.endpoint = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            this.params = params;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
            if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
                addParams(params, new String(body, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** An HTTP reply: its code and its JSON body, or raw bytes (a served file). */
    public static final class Reply {
        static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        final int httpCode;
        final String body;
        final String contentType;
        byte[] bytes;

        Reply(int httpCode, String body, String contentType) {
            this.httpCode = httpCode;
            this.body = body;
            this.contentType = contentType;
        }

        /** A file's bytes, such as an uploaded photo. */
        static Reply bytes(String contentType, byte[] bytes) {
            Reply reply = new Reply(200, "", contentType);
            reply.bytes = bytes;
            return reply;
        }

        /** A status-only reply. */
        static Reply status(int httpCode, String statusCode, String message) {
            return json(httpCode, statusCode, message, new HashMap<String, Object>());
        }

        /** status_code and status_message, then the given fields, as the app's replies carry them. */
        static Reply json(int httpCode, String statusCode, String message, Map<String, ?> fields) {
            JsonObject body = new JsonObject();
            body.addProperty("status_code", statusCode);
            body.addProperty("status_message", message);
            for (Map.Entry<String, ?> field : fields.entrySet()) {
                body.add(field.getKey(), GSON.toJsonTree(field.getValue()));
            }
            return new Reply(httpCode, GSON.toJson(body), "application/json");
        }

        static Reply ok(String message, Map<String, ?> fields) {
            return json(200, "1", message, fields);
        }

        static Reply fail(String message) {
            return status(200, "0", message);
        }
    }
}
