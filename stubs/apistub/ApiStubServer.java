// Stand-in for the app's remote API, which can't be had: a small HTTP server on 127.0.0.1 that
// answers each route the app calls (the parameter r) from the data files in stubs/data. It filters,
// sorts, pages and stores (sessions, favourites) for real, and it is the sign-in stand-in. The app
// sends each parameter value as URL-safe Base64 (net.ApiParamCodec); the server decodes them.
// It also serves the pages the app opens (goods/<id>, page/<name>) and the placeholder image.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class ApiStubServer {
    private static final int PAGE_SIZE = 10;
    private final HttpServer http;
    private final Path dataDir;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final List<JsonObject> goods = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private ApiStubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (JsonElement item : data("goods.json").getAsJsonArray()) {
            goods.add(item.getAsJsonObject());
        }
        for (JsonElement user : data("users.json").getAsJsonArray()) {
            users.put(user.getAsJsonObject().get("name").getAsString(), user.getAsJsonObject());
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port, or on a free one for 0, with the data in stubs/data. */
    public static ApiStubServer start(int port) throws IOException {
        return new ApiStubServer(port, Paths.get("stubs", "data"));
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** A data file, with {base} standing for this server's address. */
    private JsonElement data(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{base}", baseUrl));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/goods/")) {
                JsonObject item = goodsById(path.substring("/goods/".length()));
                body = html(item.get("title").getAsString(), "¥" + item.get("price").getAsString());
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/page/")) {
                String name = path.substring("/page/".length());
                body = html(name, data("pages.json").getAsJsonObject().get(name).getAsString());
                type = "text/html; charset=utf-8";
            } else if (path.equals("/img/placeholder.png")) {
                body = Files.readAllBytes(dataDir.resolve("placeholder.png"));
                type = "image/png";
            } else {
                Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
                body = gson.toJson(route(params.get("r"), params)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = e instanceof IllegalArgumentException || e instanceof NullPointerException ? 404 : 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] html(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The query's parameters, each value decoded from URL-safe Base64. */
    static Map<String, String> decode(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
                params.put(kv[0], new String(Base64.getUrlDecoder().decode(value), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private Object route(String route, Map<String, String> p) throws IOException {
        switch (String.valueOf(route)) {
            case "home/agg-class":
                return ok(data("categories.json"));
            case "home/classify":
            case "search/categories":
                return ok(namedCategories());
            case "search/hot-words":
                return ok(data("hot_words.json"));
            case "search/related":
                return ok(related(p.get("keyword")));
            case "goods/list":
                return page(sorted(filter(g -> g.get("cid").getAsString().equals(p.get("cid"))), p.get("sort")), p);
            case "goods/search":
                return page(sorted(filter(g -> g.get("title").getAsString().toLowerCase()
                        .contains(p.get("keyword").trim().toLowerCase())), p.get("sort")), p);
            case "goods/by-ids":
                return ok(byIds(p.get("ids")));
            case "home/float-ad":
                return ok(floatAd());
            case "app/config":
                return ok(data("config.json"));
            // home pick
            case "home/modules":
                return ok(homeModules());
            case "home/pick-goods":
                return ok(pickGoods());
            case "home/coupon-times":
                return ok(couponTimes());

            // 9.9
            case "nine/navigation":
            case "nine/tabs":
                return ok(data("nine.json").getAsJsonObject().get(route.substring(5)));
            case "nine/goods":
                return page(filter(g -> g.get("price").getAsDouble() <= 9.9
                        && ("0".equals(p.get("cid")) || g.get("cid").getAsString().equals(p.get("cid")))), p);

            // favourites and login
            case "user/login":
                return login(p.get("name"));
            case "collect/list":
                return collectList(p);
            case "collect/delete":
                return collectDelete(p);

            // me
            case "user/info":
                return userInfo(p.get("token"));

            // half fare
            case "half/rounds":
                return ok(data("rounds.json"));
            case "half/goods":
                return ok(roundGoods(p.get("round")));

            default:
                throw new IllegalArgumentException("no route " + route);
        }
    }

    private static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", new Gson().toJsonTree(data));
        return answer;
    }

    private List<JsonObject> namedCategories() throws IOException {
        List<JsonObject> named = new ArrayList<>();
        for (JsonElement category : data("categories.json").getAsJsonArray()) {
            if (!category.getAsJsonObject().get("name").getAsString().isEmpty()) {
                JsonObject item = new JsonObject();
                item.add("cid", category.getAsJsonObject().get("cid"));
                item.add("name", category.getAsJsonObject().get("name"));
                named.add(item);
            }
        }
        return named;
    }

    /** The goods still on sale that pass the test. */
    private List<JsonObject> filter(java.util.function.Predicate<JsonObject> test) {
        return goods.stream().filter(g -> g.get("invalid").getAsInt() == 0).filter(test).collect(Collectors.toList());
    }

    /** Sort 1 by sales, most first; 2 by price, lowest first; 3 by price, highest first; else as listed. */
    static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        if ("1".equals(sort)) {
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get("sell_num").getAsInt()).reversed());
        } else if ("2".equals(sort)) {
            list.sort(byPrice);
        } else if ("3".equals(sort)) {
            list.sort(byPrice.reversed());
        }
        return list;
    }

    /** Page p.page (from 1) of PAGE_SIZE items, with the number of items in all. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        JsonObject answer = ok(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
        answer.addProperty("total", list.size());
        return answer;
    }

    private JsonObject goodsById(String id) {
        return goods.stream().filter(g -> g.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no goods " + id));
    }

    private List<JsonObject> byIds(String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            goods.stream().filter(g -> g.get("id").getAsString().equals(id)).findFirst().ifPresent(list::add);
        }
        return list;
    }

    /** Hot words and titles of goods still on sale that hold the keyword, at most ten. */
    private List<String> related(String keyword) throws IOException {
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement word : data("hot_words.json").getAsJsonArray()) {
            words.add(word.getAsJsonObject().get("name").getAsString());
        }
        for (JsonObject item : filter(g -> true)) {
            words.add(item.get("title").getAsString());
        }
        return words.stream().filter(w -> !keyword.isEmpty() && w.contains(keyword)).limit(10).collect(Collectors.toList());
    }

    private Map<String, String> floatAd() throws IOException {
        JsonElement image = data("config.json").getAsJsonObject().get("float_ad_image");
        if (image == null || image.getAsString().isEmpty()) {
            return null;
        }
        Map<String, String> ad = new TreeMap<>();
        ad.put("image", image.getAsString());
        return ad;
    }

    // home pick
    /** The home modules, the goods_ids of each module data expanded into its goods_list. */
    private JsonElement homeModules() throws IOException {
        JsonElement modules = data("home_modules.json");
        for (JsonElement module : modules.getAsJsonArray()) {
            for (JsonElement item : module.getAsJsonObject().getAsJsonArray("module_data")) {
                JsonObject moduleData = item.getAsJsonObject();
                moduleData.add("goods_list", gson.toJsonTree(byIds(moduleData.remove("goods_ids").getAsString())));
            }
        }
        return modules;
    }

    /** The picked goods on sale and what their coupons saved: coupon value times sales. */
    private JsonObject pickGoods() {
        List<JsonObject> list = filter(g -> g.get("pick").getAsInt() == 1);
        JsonObject answer = new JsonObject();
        answer.add("list", gson.toJsonTree(list));
        answer.addProperty("saving", Math.round(list.stream()
                .mapToDouble(g -> g.get("coupon_value").getAsDouble() * g.get("sell_num").getAsInt()).sum()));
        return answer;
    }

    /** The coupons used up to now: one entry, the sales of all goods on sale. */
    private JsonObject couponTimes() {
        JsonObject entry = new JsonObject();
        entry.addProperty("coupon_num", filter(g -> true).stream().mapToLong(g -> g.get("sell_num").getAsLong()).sum());
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        JsonArray totalSaving = new JsonArray();
        totalSaving.add(entry);
        JsonObject data = new JsonObject();
        data.add("total_saving", totalSaving);
        return data;
    }

    // favourites and login
    private static JsonObject refused(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** A known name gets a new session token; an unknown or empty name is refused. */
    private JsonObject login(String name) {
        if (!users.containsKey(name)) {
            return refused("用户不存在");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, name);
        Map<String, String> answer = new TreeMap<>();
        answer.put("token", token);
        answer.put("name", name);
        return ok(answer);
    }

    /** The ids the session's user (p.token) has in favourites, kept in memory. */
    private JsonArray favourites(Map<String, String> p) {
        return users.get(sessions.get(p.get("token"))).getAsJsonArray("favorites");
    }

    /** The user's favourites as goods, invalid ones included, with their number. */
    private JsonObject collectList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : favourites(p)) {
            list.add(goodsById(id.getAsString()));
        }
        JsonObject answer = ok(list);
        answer.addProperty("total", list.size());
        return answer;
    }

    /** Removes the goods p.ids (comma-separated) from the user's favourites; answers the ids left. */
    private JsonObject collectDelete(Map<String, String> p) {
        JsonArray favourites = favourites(p);
        for (String id : p.get("ids").split(",")) {
            favourites.remove(new JsonPrimitive(id));
        }
        return ok(favourites);
    }

    // me
    /** The session's user: name, logo and saved money. */
    private JsonObject userInfo(String token) {
        JsonObject user = users.get(sessions.get(String.valueOf(token)));
        if (user == null) {
            return refused("not logged in");
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"name", "logo", "save_money"}) {
            info.add(field, user.get(field));
        }
        return ok(info);
    }

    // half fare
    /** The round's goods, in the round's order, as its list. */
    private Map<String, Object> roundGoods(String round) throws IOException {
        for (JsonElement item : data("rounds.json").getAsJsonArray()) {
            if (item.getAsJsonObject().get("round").getAsString().equals(round)) {
                Map<String, Object> answer = new TreeMap<>();
                answer.put("current_round", round);
                answer.put("list", byIds(item.getAsJsonObject().get("goods").getAsString()));
                return answer;
            }
        }
        throw new IllegalArgumentException("no round " + round);
    }
}
