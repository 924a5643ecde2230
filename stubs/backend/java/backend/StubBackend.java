// Stand-in for the app's backend (its server is not part of this project): a small HTTP server on this
// machine that answers the app's requests from the data files under stubs/backend/data.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * POST /config: the app's config (config.json). POST /moreapps: the apps listed for the posted
 * app_id (moreapps/&lt;app_id&gt;.json; an unknown id gets none). GET /videos: the video list
 * (videos.json). GET /files/...: the images and video files under files/.
 */
public class StubBackend {

    public final HttpServer server;
    public final Path dataDir;

    public StubBackend(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> send(exchange, dataDir.resolve("config.json")));
        server.createContext("/videos", exchange -> send(exchange, dataDir.resolve("videos.json")));
        server.createContext("/moreapps", exchange -> {
            String appId = formValue(exchange, "app_id");
            Path apps = dataDir.resolve("moreapps").resolve(appId + ".json");
            if (appId.matches("[A-Za-z0-9_-]+") && Files.isRegularFile(apps)) {
                send(exchange, apps);
            } else {
                reply(exchange, 200, "[]".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/files/", exchange -> {
            Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            send(exchange, file.startsWith(dataDir.resolve("files")) ? file : dataDir.resolve("missing"));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value of one field of the posted form, or "" when it is not there. */
    static String formValue(HttpExchange exchange, String name) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(name)) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return "";
    }

    static void send(HttpExchange exchange, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            reply(exchange, 200, Files.readAllBytes(file));
        } else {
            reply(exchange, 404, new byte[0]);
        }
    }

    static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the backend on its own: StubBackend [port [data dir]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data").toAbsolutePath();
        new StubBackend(port, data);
        System.out.println("Stub backend on http://localhost:" + port + "/ serving " + data);
    }
}
