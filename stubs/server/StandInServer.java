// Stand-in for the app's backend servers (every "*.example" host in the code), which cannot be had here.
// A small HTTP server on a free loopback port. "https://host/path?city=x" reaches it as "/host/path";
// the answer is the file stubs/server-data/host/path.json. A file may hold {"$by":"param","answers":{...}}:
// then the answer is the entry named by that request parameter's value (GET or form POST), or the
// "*" entry, so each request is answered from what it asks (that city's weather, that page of a list); an
// entry may be such an object again, picked by a further parameter.
// The account and SMS services answer from AccountService's state instead, the almanac from AlmanacService;
// ScheduleService adds what those accounts uploaded.
// A "$now" string in an answer becomes the server's clock in milliseconds; "$day+N" the date N days from the
// server's today (yyyy-MM-dd) and "$week+N" that date's weekday (周一 … 周日).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class StandInServer {
    private static HttpServer server;
    private static final Gson GSON = new Gson();
    private static final Pattern DAYS = Pattern.compile("\\$(day|week)\\+(\\d+)");
    /** The path of every request it has answered, oldest first. */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    /** Starts the server once and points the app's setting at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("calendar.server", url);
        return url;
    }

    static File dataDir() {
        return new File(System.getProperty("calendar.server.data", "stubs/server-data"));
    }

    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static String answer(String path, Map<String, String> params) throws IOException {
        File file = new File(dataDir(), path.replaceAll("/+$", "") + ".json");
        if (!file.isFile() || path.contains("..")) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonElement json = GSON.fromJson(text, JsonElement.class);
        if (!json.isJsonObject() || !json.getAsJsonObject().has("$by")) {
            return text;
        }
        // An answer may itself be picked by a further parameter (that city's warnings, then that page).
        while (json != null && json.isJsonObject() && json.getAsJsonObject().has("$by")) {
            JsonObject obj = json.getAsJsonObject();
            JsonObject answers = obj.getAsJsonObject("answers");
            String key = params.get(obj.get("$by").getAsString());
            json = key != null && answers.has(key) ? answers.get(key) : answers.get("*");
        }
        return json == null ? null : GSON.toJson(json);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        REQUESTS.add(exchange.getRequestURI().getPath());
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        String body = AccountService.answer(path, params);
        if (body == null) {
            body = FortuneService.answer(path, params);
        }
        if (body == null) {
            body = AlmanacService.answer(path, params);
        }
        if (body == null) {
            body = WishService.answer(path, params);
        }
        if (body == null) {
            body = ScheduleService.answer(path, params, answer(path, params));
        }
        if (body != null) {
            body = body.replace("\"$now\"", String.valueOf(System.currentTimeMillis()));
            body = DAYS.matcher(body).replaceAll(m -> {
                LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(2)));
                return "day".equals(m.group(1)) ? day.toString() : "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
            });
        }
        byte[] bytes = (body == null ? "{\"code\":404,\"msg\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
