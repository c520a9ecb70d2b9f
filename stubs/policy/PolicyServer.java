// Stand-in for the app's policy server: answers POST /api/getPolicyInfo on this machine.
package policy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * umengid APP_ID gets the privacy policy page, APP_ID + ".UserRule" the user agreement.
 */
public final class PolicyServer {
    private static final String APP_ID = "wudong.small.inn.one";

    private final int port;
    private HttpServer server;

    public PolicyServer(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            server.createContext("/api/getPolicyInfo", PolicyServer::handle);
            server.start();
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String id = null;
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("umengid=")) {
                id = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        String page = APP_ID.equals(id) ? "privacy_policy.html"
                : (APP_ID + ".UserRule").equals(id) ? "user_agreement.html" : null;
        System.out.println("PolicyServer: " + id + " -> " + page);
        byte[] json = (page != null ? "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}"
                : "{\"code\":404,\"msg\":\"unknown\"}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, json.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(json);
        }
    }

    /**
     * Serves until killed on the port given (default 18080).
     */
    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : "18080";
        new PolicyServer(Integer.parseInt(port)).start();
        System.out.println("PolicyServer listening on http://localhost:" + port + "/api/getPolicyInfo");
        Thread.currentThread().join();
    }
}
