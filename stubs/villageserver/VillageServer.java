/*
 * Stand-in for the village directory server, which can't be had here. It serves the lists of a
 * JSON data file on 127.0.0.1. A POST to a path of Interface/Appservice whose entry in the file is
 * a list answers {"flag", "message", "count", "data"} with the rows of that list, filtered by the
 * form field "category_id" (matched against a row's "category_id" or "c_id") and paged by "page"
 * (from 1) and "limit"; an entry that is an object (Android/AndroidData) is answered as it stands.
 * A GET answers the file of that path beside the data file, such as an image.
 * Run: java -cp <classes>:<gson jar> villageserver.VillageServer PORT DATA_FILE
 */
package villageserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class VillageServer {

    public static HttpServer start(int port, File dataFile) throws IOException {
        final JsonObject data;
        try (FileReader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        final File folder = dataFile.getAbsoluteFile().getParentFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonElement entry = data.get(path);
                if (entry == null) {
                    send(exchange, 404, new byte[0], "text/plain");
                } else {
                    Map<String, String> form = readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    JsonElement answer = entry.isJsonArray() ? listAnswer(entry.getAsJsonArray(), form) : entry;
                    send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
                }
            } else {
                File file = new File(folder, path);
                boolean inside = file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
                if (inside && file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
            }
        });
        server.start();
        return server;
    }

    private static JsonObject listAnswer(JsonArray rows, Map<String, String> form) {
        String category = form.get("category_id");
        JsonArray matching = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject fields = row.getAsJsonObject();
            if (category == null || category.equals(text(fields, "category_id")) || category.equals(text(fields, "c_id"))) {
                matching.add(row);
            }
        }
        int limit = form.containsKey("limit") ? Integer.parseInt(form.get("limit")) : matching.size();
        int page = form.containsKey("page") ? Integer.parseInt(form.get("page")) : 1;
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(page * limit, matching.size()); i++) {
            pageRows.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", pageRows.size() > 0 ? "true" : "false");
        answer.addProperty("message", pageRows.size() > 0 ? "Success" : "No data found");
        answer.addProperty("count", String.valueOf(matching.size()));
        answer.add("data", pageRows);
        return answer;
    }

    private static String text(JsonObject fields, String key) {
        JsonElement value = fields.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> readForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Village server stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
