// Stand-in for the app's server (which can't be had): answers table requests from JSON data files, over HTTP on this machine.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET any path ending in a table name answers {"result": [...]} with the JSON array kept in
 * the data folder as "table name".json, or "notfound" when there is no such file. A new table is
 * a new data file. GET /images/"name" answers the PNG images/"name" of the data folder (404 if none).
 */
public final class AppServer {

    /** The data files, relative to the project's folder. */
    public static final String DATA = "stubs/server/data";

    private final HttpServer http;
    private final File dataDir;

    /** Starts serving dataDir on localhost; port 0 takes a free port. */
    public AppServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    /** The address to give WebServiceClass.BASE_URL. */
    public String getBaseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            File image = new File(dataDir, "images/" + path.substring(path.lastIndexOf('/') + 1));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(image.isFile() ? 200 : 404, image.isFile() ? image.length() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (image.isFile()) {
                    Files.copy(image.toPath(), out);
                }
            }
            return;
        }
        File table = new File(dataDir, path.substring(path.lastIndexOf('/') + 1) + ".json");
        String body = table.isFile()
                ? "{\"result\":" + new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8) + "}"
                : "notfound";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (table.isFile() ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java stubs/server/AppServer.java [port, 8080] [data folder, stubs/server/data] */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : DATA));
        System.out.println("Serving " + (args.length > 1 ? args[1] : DATA) + " at " + server.getBaseUrl());
    }
}
