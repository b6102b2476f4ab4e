// Stand-in for the school-books API server (the app's back end, not available): a small HTTP
// server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, that serves a data folder.
// Paths are matched under any prefix (the app's default URL ends in public/):
//   api/level/version/{id}  the "version" of <dataDir>/level_{id}.json in the API envelope
//   api/level/get/{id}      the whole <dataDir>/level_{id}.json in the API envelope
//   data/{name}             bytes of <dataDir>/data/{name} (the books' PDFs)
//   images/{name}           bytes of <dataDir>/images/{name} (the covers)
// A level with no file answers 200 with "success":false and a text in "errors"; a missing file
// or any other path answers 404.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern LEVEL = Pattern.compile(".*/api/level/(version|get)/(\\d+)/?");
    private static final Pattern FILE = Pattern.compile(".*/(data|images)/([^/]+)");

    private final File dataDir;
    private final HttpServer server;

    /** Binds 127.0.0.1 at port, or at a free port when port is 0; call start() to serve. */
    public ApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(File dataDir, int port) throws IOException {
        ApiServer apiServer = new ApiServer(dataDir, port);
        apiServer.start();
        return apiServer;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL for SettingsApp.setMainAPI_URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher level = LEVEL.matcher(path);
        Matcher file = FILE.matcher(path);
        if (level.matches()) {
            sendLevel(exchange, level.group(1), level.group(2));
        } else if (file.matches()) {
            File f = new File(new File(dataDir, file.group(1)), file.group(2));
            if (f.isFile()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                send(exchange, 200, type == null ? "application/octet-stream" : type,
                        Files.readAllBytes(f.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sendLevel(HttpExchange exchange, String what, String id) throws IOException {
        File f = new File(dataDir, "level_" + id + ".json");
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonElement data = null;
        if (f.isFile()) {
            JsonElement levelJson = JsonParser.parseString(
                    new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            if (what.equals("get")) {
                data = levelJson;
            } else {
                JsonObject version = new JsonObject();
                version.add("level_version", levelJson.getAsJsonObject().get("version"));
                data = version;
            }
        } else {
            errors.add("level " + id + " not found");
        }
        body.addProperty("success", data != null);
        body.add("errors", errors);
        body.addProperty("message", data != null ? "" : "level " + id + " not found");
        body.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port (default: a free one)] [data folder (default: stubs/apiserver-data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/apiserver-data");
        System.out.println(start(dir, port).url());
    }
}
