/*
 * Stand-in for the app's two servers, which can't be had here: the registration server
 * (POST /adminer/api_admob.php with package_name) and the video list server
 * (GET /wallpaper_app/webservices/video_data.php). A small HTTP server on 127.0.0.1 that answers
 * both from its data files: registrations.properties (package_name = small, medium and large plan
 * prices and the UPI id) and videos.txt (one video address a line).
 *
 * Run from the project folder: java stubs/server/StubServer.java [port [data folder]]
 * (default 8321 and stubs/server)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StubServer {

    static Path data = Path.of("stubs", "server");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8321;
        if (args.length > 1) {
            data = Path.of(args[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wallpaper_app/webservices/video_data.php", exchange -> answer(exchange, videos()));
        server.createContext("/adminer/api_admob.php", exchange -> answer(exchange, register(packageName(exchange))));
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port);
    }

    static String videos() throws IOException {
        List<String> entries = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("videos.txt"))) {
            if (!line.isBlank()) {
                entries.add("{\"videodata\":" + quote(line.trim()) + "}");
            }
        }
        return "{\"videos\":[" + String.join(",", entries) + "]}";
    }

    static String register(String packageName) throws IOException {
        Properties registrations = new Properties();
        try (Reader reader = Files.newBufferedReader(data.resolve("registrations.properties"))) {
            registrations.load(reader);
        }
        String entry = packageName == null ? null : registrations.getProperty(packageName);
        if (entry == null) {
            return "{\"banner\":[],\"native\":[],\"Interstitial\":[],\"error_msg\":"
                    + quote("Package not registered: " + packageName) + "}";
        }
        String[] values = entry.split(",");
        return "{\"banner\":[{\"0\":" + quote(values[0].trim()) + "}],"
                + "\"native\":[{\"0\":" + quote(values[1].trim()) + "}],"
                + "\"Interstitial\":[{\"0\":" + quote(values[2].trim()) + ",\"1\":" + quote(values[3].trim()) + "}],"
                + "\"error_msg\":" + quote("Registered " + packageName) + "}";
    }

    static String packageName(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("package_name")) {
                return URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
