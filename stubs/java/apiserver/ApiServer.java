// Stand-in for the app's server, api.php, which can't be had here: a small working replacement that
// answers every call in com.ralrinor.a016.api.Api from data.json beside it, on this machine. View
// counts that the app posts last while it runs. The purchase-code call (pcode) stands for a licence
// server and always refuses.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ApiServer {
    private static final String[] STORY_FIELDS = {"id", "story_title", "story", "story_img", "date", "views"};

    private final HttpServer server;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> stories = new ArrayList<>();
    private final JsonArray adsSetting;

    /** Starts serving on the loopback address; port 0 takes a free one. */
    public ApiServer(int port) throws IOException {
        JsonObject data;
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.getAsJsonArray("categories").forEach(c -> categories.add(c.getAsJsonObject()));
        data.getAsJsonArray("stories").forEach(s -> stories.add(s.getAsJsonObject()));
        adsSetting = data.getAsJsonArray("ads_setting");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api.php", this::api);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (post) {
            p.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        int status = 200;
        JsonElement answer;
        if (p.containsKey("pcode")) {
            status = 403;
            answer = error("purchase code refused");
        } else {
            try {
                answer = answer(p, post);
            } catch (RuntimeException e) {
                status = 400;
                answer = error("bad call: " + e.getMessage());
            }
            if (answer == null) {
                status = 404;
                answer = error("no story " + p.get("id"));
            }
        }
        send(exchange, status, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to one call: null for a story that isn't there, an exception for a wrong call. */
    private JsonElement answer(Map<String, String> p, boolean post) {
        String call = p.getOrDefault("apicall", "");
        if (p.containsKey("getStoryByCat")) {
            return stories(s -> s.get("cid").getAsString().equals(p.get("getStoryByCat")), 0);
        } else if (call.equals("category")) {
            return newest(categories, Comparator.comparing(c -> c.get("id").getAsInt()), limit(p));
        } else if (call.equals("story") && p.containsKey("byid")) {
            List<String> ids = Arrays.asList(p.get("byid").split(","));
            return stories(s -> ids.contains(s.get("id").getAsString()), 0);
        } else if (call.equals("story") && "1".equals(p.get("banner"))) {
            return stories(s -> s.get("banner").getAsInt() == 1, 0);
        } else if (call.equals("story")) {
            return stories(s -> true, limit(p));
        } else if (call.equals("update") && post) {
            return update(p.get("id"), Integer.parseInt(p.get("views")));
        } else if (call.equals("AdsSetting")) {
            return adsSetting;
        }
        throw new IllegalArgumentException("unknown call");
    }

    /** The stories that match, with the fields of the app's Story; a limit above 0 keeps the newest. */
    private JsonArray stories(Predicate<JsonObject> match, int limit) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (stories) {
            for (JsonObject s : stories) {
                if (match.test(s)) {
                    JsonObject story = new JsonObject();
                    for (String field : STORY_FIELDS) {
                        story.add(field, s.get(field));
                    }
                    story.addProperty("story_img", url() + s.get("story_img").getAsString());
                    found.add(story);
                }
            }
        }
        return newest(found, Comparator.comparing((JsonObject s) -> s.get("date").getAsString())
                .thenComparing(s -> s.get("id").getAsInt()), limit);
    }

    private static JsonArray newest(List<JsonObject> rows, Comparator<JsonObject> age, int limit) {
        List<JsonObject> chosen = new ArrayList<>(rows);
        if (limit > 0) {
            chosen.sort(age.reversed());
            chosen = chosen.subList(0, Math.min(limit, chosen.size()));
        }
        JsonArray array = new JsonArray();
        chosen.forEach(array::add);
        return array;
    }

    private JsonObject update(String id, int views) {
        synchronized (stories) {
            for (JsonObject s : stories) {
                if (s.get("id").getAsString().equals(id)) {
                    s.addProperty("views", views);
                    return stories(other -> other == s, 0).get(0).getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    private static int limit(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("limit", "0"));
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> p = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
