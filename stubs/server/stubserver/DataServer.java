// Stand-in for the app's HTTP data server, which can't be had here. It answers the app's GET requests
// with UTF-8 JSON rows read from data.tsv beside it (one row a line: page, key, JSON); a key it does
// not hold answers 404, and Source.aspx answers [] instead.
// Run from the project's root: java stubs/server/stubserver/DataServer.java 8060
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataServer {
    public static final String DATA = "stubs/server/stubserver/data.tsv";

    /** Starts the server on 127.0.0.1 at the given port (0: any free one) and returns it. */
    public static HttpServer start(int port) throws IOException {
        final Map<String, List<String>> rows = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t", 3);
            if (cells.length == 3 && !line.startsWith("#")) {
                rows.computeIfAbsent(cells[0], k -> new ArrayList<>()).add(cells[2]);
                rows.computeIfAbsent(cells[0] + "\t" + cells[1], k -> new ArrayList<>()).add(cells[2]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String page = exchange.getRequestURI().getPath().replaceFirst("^/(\\w+)\\.aspx$", "$1");
                List<String> values = new ArrayList<>();
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
                }
                String key = String.join(",", values);
                List<String> found = rows.get(page + "\t" + key);
                String body;
                if (page.equals("Source")) {
                    body = "[" + (found == null ? "" : String.join(",", found)) + "]";
                } else if (page.equals("Birthday")) {
                    // A fortune for every name, picked by the code points of the whole name.
                    List<String> all = rows.get(page);
                    body = all.get(key.replace(",", "").codePoints().sum() % all.size());
                } else {
                    body = found == null ? null : found.get(0);
                }
                byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Data server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
