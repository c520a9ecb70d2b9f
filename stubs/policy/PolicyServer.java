// Stand-in for the app's policy server: answers POST /api/getPolicyInfo on this machine (JDK HttpServer).
package policy;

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

/**
 * The policy API on localhost. POST /api/getPolicyInfo with the form fields umengid and
 * channelId answers {"code":200,"msg":"ok","obj":{"pageUrl":...}} for the app's two ids (the
 * privacy policy and, with ".UserRule", the user agreement) and {"code":404,...} for any other.
 * Run it with: java stubs/policy/PolicyServer.java [port]   (default port 18080)
 */
public final class PolicyServer {
    private static final int DEFAULT_PORT = 18080;
    private static final String APP_ID = "wudong.small.inn.one";

    private final int requestedPort;
    private HttpServer server;

    /** @param port the port to listen on; 0 picks a free one (see {@link #getPort()}) */
    public PolicyServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", requestedPort), 0);
        server.createContext("/api/getPolicyInfo", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port listened on once started, else the one asked for. */
    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                reply(ex, 405, "{\"code\":405,\"msg\":\"POST only\"}");
                return;
            }
            Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
            String id = form.get("umengid");
            String page = APP_ID.equals(id) ? "privacy_policy.html"
                    : (APP_ID + ".UserRule").equals(id) ? "user_agreement.html" : null;
            System.out.println("PolicyServer: umengid=" + id + " channelId=" + form.get("channelId") + " -> " + page);
            reply(ex, 200, page != null
                    ? "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}"
                    : "{\"code\":404,\"msg\":\"unknown id\"}");
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves until the process is killed; the first argument, if any, is the port. */
    public static void main(String[] args) throws Exception {
        PolicyServer s = new PolicyServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start();
        System.out.println("PolicyServer listening on http://localhost:" + s.getPort() + "/api/getPolicyInfo");
        Thread.currentThread().join();
    }
}
