/*
 * Stand-in for the encyclopedia's web API (no internet here): an HTTP server on 127.0.0.1 that
 * answers `?action=query&prop=extracts&...&gsrsearch=<name>` from a data file of its own, one line
 * `name<TAB>intro html` per entry, in the reply shape CelebrityInfoFragment reads
 * (query.pages.<id>.extract). An unknown name gets a reply with no "query".
 */
package wiki;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WikiServer {

    /** Data file used when none is given; relative to the project folder. */
    public static final String DEFAULT_DATA = "stubs/wiki/intros.txt";
    /** Path the API answers on. */
    public static final String PATH = "/w/api.php";

    public static HttpServer server;
    public static String baseUrl;

    /** lower-cased name -> {page id, name, intro html} */
    public final Map<String, String[]> pages = new HashMap<>();

    public WikiServer(String dataFile) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String[] parts = lines.get(i).split("\t", 2);
            if (parts.length == 2 && !parts[0].isBlank()) {
                String name = parts[0].trim();
                pages.put(name.toLowerCase(Locale.ROOT), new String[]{String.valueOf(10000 + i), name, parts[1]});
            }
        }
    }

    /** Starts the server once (port 0 picks a free one) and returns the API address. */
    public static synchronized String start(int port, String dataFile) throws IOException {
        if (server == null) {
            WikiServer wiki = new WikiServer(dataFile);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", wiki::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
        }
        return baseUrl;
    }

    public static String start() throws IOException {
        return start(0, DEFAULT_DATA);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** Builds the JSON reply for one query string. */
    public String answer(Map<String, String> params) {
        String[] page = pages.get(params.getOrDefault("gsrsearch", "").trim().toLowerCase(Locale.ROOT));
        if (page == null) {
            return "{\"batchcomplete\":\"\"}";
        }
        return "{\"batchcomplete\":\"\",\"query\":{\"pages\":{\"" + page[0] + "\":{\"pageid\":" + page[0]
                + ",\"ns\":0,\"title\":" + JSONObject.quote(page[1]) + ",\"extract\":" + JSONObject.quote(page[2]) + "}}}}";
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        String reply;
        if (!PATH.equals(exchange.getRequestURI().getPath()) || !"GET".equals(exchange.getRequestMethod())) {
            status = 404;
            reply = "{\"error\":{\"code\":\"notfound\"}}";
        } else if (!"query".equals(params.get("action")) || !"extracts".equals(params.get("prop"))) {
            status = 400;
            reply = "{\"error\":{\"code\":\"badparams\"}}";
        } else {
            reply = answer(params);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
