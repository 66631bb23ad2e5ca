// Stand-in for the shop's REST server, which can't be had here: a small working replacement on the JDK's HTTP
// server that serves the app's endpoints from the catalogue in catalogue.json and keeps users, favourites, orders
// and seen stories in memory. The code that the log-in sends by SMS is written to this server's log instead.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Answers the app's HTTP calls inside one process: handle normalises each path, route picks the
 * endpoint, and the result goes out in a success envelope whose texts are localized by the lang
 * header. Sign-in codes, tokens, users, favourites, seen stories, uploads and orders live only in
 * this object's maps and arrays, so all of them are lost when the process ends. The catalogue is
 * read once from catalogue.json and afterwards changes only through editCatalogue.
 */
public class ShopServer {
    static final int PAGE_SIZE = 15;
    static final String[] IMAGE_FIELDS = {"image", "logo", "thumbnail", "texture", "brand_logo"};

    final JsonObject catalogue;
    final HttpServer server;
    final String base;
    final SecureRandom random = new SecureRandom();
    final Map<String, JsonObject> usersByMobile = new HashMap<>();
    final Map<String, String> codesByMobile = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final JsonArray orders = new JsonArray();
    long nextId = 1000;

    /** The user of a request, or null for a guest. */
    static class Client {
        JsonObject profile;
        final Set<Long> favoriteProducts = new LinkedHashSet<>();
        final Set<Long> favoriteCollections = new LinkedHashSet<>();
        final Set<Long> seenStories = new LinkedHashSet<>();
    }

    final Map<String, Client> clientsByToken = new HashMap<>();

    /** Every request served, as "METHOD /path" (the path after api/), in the order they came. */
    public final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Bound to the loopback address only, so only the same machine can reach it; with port 0
        // the system picks a free port, which is why base reads the bound port back rather than
        // using the argument.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests reached an endpoint (the first part of the path, e.g. "highlights"). */
    public synchronized int hits(String endpoint) {
        return hits.getOrDefault(endpoint, 0);
    }

    final Map<String, Integer> hits = new HashMap<>();

    /** Changes the catalogue as the shop's staff would (e.g. takes a brand off a gender), between requests. */
    public synchronized void editCatalogue(java.util.function.Consumer<JsonObject> change) {
        change.accept(catalogue);
    }

    /** The code last sent by SMS to this mobile, as the phone would show it. */
    public synchronized String smsCode(String mobile) {
        return codesByMobile.get(mobile);
    }

    /** A copy of the profile the server holds for this mobile, or null. */
    public synchronized JsonObject profileOf(String mobile) {
        JsonObject profile = usersByMobile.get(mobile);
        return profile == null ? null : profile.deepCopy();
    }

    /** The base URL the app's server setting takes, e.g. http://127.0.0.1:8099/api/ */
    public String apiUrl() {
        return base + "api/";
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        shop.start();
        System.out.println("Shop server on " + shop.apiUrl());
    }

    // ---------------------------------------------------------------------------------------------

    static class Reply extends RuntimeException {
        final int status;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Synchronized, so requests are served one at a time and share one lock with the public
     * accessors such as smsCode and editCatalogue; the HashMaps therefore need no other guarding.
     */
    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        path = path.replaceFirst("^/+(api/+)?", "");
        String[] parts = path.split("/");
        hits.merge(parts[0], 1, Integer::sum);
        String lang = exchange.getRequestHeaders().getFirst("lang");
        int status = 200;
        byte[] body;
        String type = "application/json";
        try {
            // Image paths are never looked up in the catalogue: image returns an upload held in
            // memory, or else a generated placeholder.
            if (parts[0].equals("images")) {
                body = image(path);
                type = "image/png";
            } else {
                JsonElement data = route(exchange, parts);
                JsonObject envelope = new JsonObject();
                envelope.addProperty("success", true);
                envelope.addProperty("message", "");
                envelope.add("data", localize(data, "ar".equals(lang) ? "ar" : "en"));
                body = envelope.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply reply) {
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("status_code", String.valueOf(reply.status));
            error.addProperty("message", reply.getMessage());
            // A 422 goes out with HTTP status 200, so the app can tell the failure only from
            // success false and status_code in the body; other statuses, such as 401 and 404, are
            // sent as they are.
            status = reply.status == 422 ? 200 : reply.status;
            body = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = ("{\"status_code\":\"500\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + status);
        requests.add(exchange.getRequestMethod() + " /" + path);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonElement route(HttpExchange exchange, String[] p) throws IOException {
        String method = exchange.getRequestMethod();
        Client client = clientsByToken.get(token(exchange));
        switch (p[0]) {
            case "gender": return catalogue.get("genders");
            case "city": return catalogue.get("cities");
            case "area": return where(catalogue.getAsJsonArray("areas"), "city_id", num(p[1]));
            case "area-shipping-method": return where(catalogue.getAsJsonArray("shipping"), "area_id", num(p[1]));
            case "requested-time": return catalogue.get("times");
            case "about_us": return catalogue.get("about_us");
            case "terms": return catalogue.get("terms");
            case "splash-screen": return catalogue.get("splash");
            case "category": return forGender(catalogue.getAsJsonArray("categories"), num(p[1]));
            case "brand": return forGender(catalogue.getAsJsonArray("brands"), num(p[1]));
            case "top-brands": return where(forGender(catalogue.getAsJsonArray("brands"), num(p[1])), "top", 1);
            case "offer-items": return forGender(catalogue.getAsJsonArray("offers"), num(p[1]));
            case "section": return sections(num(p[1]), client);
            case "collection": return collections(num(p[1]), num(p[2]) == 1, p[2].equals("1") ? user(client) : client);
            case "highlights": return highlights(client);
            case "get-product": return product(byId("products", num(p[1])), client, true);
            case "products-by-category": return productPage("category_id", num(p[1]), num(p[2]), num(p[3]), client);
            case "products-by-brand": return productPage("brand_id", num(p[1]), num(p[2]), num(p[3]), client);
            case "products-by-offer": return productPage("offer_id", num(p[1]), num(p[2]), num(p[3]), client);
            case "items-search": return search(p[1], num(p[2]), client);
            case "register": return register(json(exchange));
            case "checkCode": return checkCode(json(exchange));
            default: break;
        }
        Client user = user(client);
        switch (p[0]) {
            case "view-story": user.seenStories.add(num(p[1])); return new JsonPrimitive("seen");
            case "favorite-list": return favorites(user);
            case "add-favorite-item": user.favoriteProducts.add(num(p[1])); return new JsonObject();
            case "remove-favorite-item": user.favoriteProducts.remove(num(p[1])); return new JsonObject();
            case "add-favorite-collection":
            case "remove-favorite-collection": return favoriteCollection(user, num(p[1]), p[0].startsWith("add"));
            case "client-info": return user.profile;
            case "updateClient": return updateClient(user, json(exchange));
            case "uploadClientImage": return upload(user, exchange);
            case "set-fcm-token": return fcmToken(user, exchange);
            case "vouchers-list": return catalogue.get("vouchers");
            case "check-voucher-validity": return checkVoucher(json(exchange));
            case "check-out": return checkOut(user, json(exchange));
            case "orders": return where(orders, "client_id", user.profile.get("id").getAsLong());
            case "order-details": return order(user, num(p[1]));
            case "cancel-order": return cancelOrder(user, num(p[1]));
            default: throw new Reply(404, "No such endpoint: " + method + " " + String.join("/", p));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // catalogue

    JsonArray sections(long gender, Client client) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonElement id : section.remove("product_ids").getAsJsonArray()) {
                JsonObject product = product(byId("products", id.getAsLong()), client, false);
                if (gender == 0 || product.get("gender_id").getAsLong() == gender) {
                    JsonObject pivot = new JsonObject();
                    pivot.addProperty("section_id", section.get("id").getAsLong());
                    pivot.addProperty("product_id", id.getAsLong());
                    product.add("pivot", pivot);
                    products.add(product);
                }
            }
            section.add("product", products);
            out.add(section);
        }
        return out;
    }

    JsonArray collections(long gender, boolean favoritesOnly, Client client) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("collections")) {
            JsonObject collection = e.getAsJsonObject().deepCopy();
            long id = collection.get("id").getAsLong();
            boolean favorite = client != null && client.favoriteCollections.contains(id);
            if (favoritesOnly && !favorite || !favoritesOnly && !forGender(gender, collection)) {
                continue;
            }
            collection.addProperty("love", favorite ? 1 : 0);
            collection.addProperty("favorite", favorite ? 1 : 0);
            JsonArray products = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement pid : collection.remove("product_ids").getAsJsonArray()) {
                JsonObject product = product(byId("products", pid.getAsLong()), client, true);
                JsonObject pivot = new JsonObject();
                pivot.addProperty("id", id * 1000 + pid.getAsLong());
                pivot.addProperty("collection_id", id);
                pivot.addProperty("product_id", pid.getAsLong());
                product.add("pivot", pivot);
                products.add(product);
                JsonObject image = new JsonObject();
                image.addProperty("id", pid.getAsLong());
                image.addProperty("collection_id", id);
                image.add("image", product.get("image"));
                images.add(image);
            }
            collection.add("product", products);
            collection.add("images", images);
            out.add(collection);
        }
        return out;
    }

    JsonArray highlights(Client client) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("highlights")) {
            JsonObject highlight = e.getAsJsonObject().deepCopy();
            for (JsonElement s : highlight.getAsJsonArray("highlight_stories")) {
                JsonObject story = s.getAsJsonObject();
                story.addProperty("highlight_id", highlight.get("id").getAsLong());
                story.addProperty("seen", client != null && client.seenStories.contains(story.get("id").getAsLong()) ? 1 : 0);
            }
            out.add(highlight);
        }
        return out;
    }

    /** A product as the app reads it, with its brand name, love flag and, when full, its colours, sizes, images. */
    JsonObject product(JsonObject stored, Client client, boolean full) {
        JsonObject product = stored.deepCopy();
        long id = product.get("id").getAsLong();
        JsonObject brand = byId("brands", product.get("brand_id").getAsLong());
        product.add("brand_name", brand.get("name"));
        boolean love = client != null && client.favoriteProducts.contains(id);
        product.addProperty("love", love);
        product.addProperty("favorite", love ? 1 : 0);
        JsonArray colors = product.remove("colors").getAsJsonArray();
        JsonArray sizes = product.remove("sizes").getAsJsonArray();
        if (!full) {
            return product;
        }
        product.add("brand", brand);
        JsonArray color = new JsonArray();
        for (JsonElement c : colors) {
            JsonObject option = byId("colors", c.getAsLong()).deepCopy();
            JsonObject pivot = new JsonObject();
            pivot.addProperty("color_id", c.getAsLong());
            pivot.addProperty("product_id", id);
            option.add("pivot", pivot);
            color.add(option);
        }
        product.add("color", color);
        JsonArray size = new JsonArray();
        for (JsonElement s : sizes) {
            JsonObject entry = s.getAsJsonObject();
            JsonObject option = byId("sizes", entry.get("id").getAsLong()).deepCopy();
            JsonObject pivot = new JsonObject();
            pivot.addProperty("id", id * 100 + entry.get("id").getAsLong());
            pivot.addProperty("product_id", id);
            pivot.addProperty("size_id", entry.get("id").getAsLong());
            pivot.add("quantity", entry.get("quantity"));
            option.add("pivot", pivot);
            size.add(option);
        }
        product.add("size", size);
        JsonArray images = new JsonArray();
        // Every product gets exactly three images, with made-up ids (product 7 gives 71, 72, 73)
        // and paths; none of them comes from the catalogue, and image draws each one as a
        // placeholder.
        for (int i = 1; i <= 3; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("id", id * 10 + i);
            image.addProperty("product_id", id);
            // a path under the image host, which the app puts in front of it
            image.addProperty("image", "/images/product-" + id + "-" + i + ".png");
            images.add(image);
        }
        product.add("product_image", images);
        return product;
    }

    JsonArray productPage(String key, long id, long page, long gender, Client client) {
        JsonArray matches = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get(key).getAsLong() == id && (gender == 0 || product.get("gender_id").getAsLong() == gender)) {
                matches.add(product(product, client, true));
            }
        }
        return page(matches, page);
    }

    JsonArray search(String query, long page, Client client) {
        JsonArray matches = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            for (String name : texts(product.get("name"))) {
                if (name.toLowerCase().contains(query.toLowerCase())) {
                    matches.add(product(product, client, false));
                    break;
                }
            }
        }
        return page(matches, page);
    }

    static JsonArray page(JsonArray all, long page) {
        JsonArray out = new JsonArray();
        for (long i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // the user's own data

    JsonObject register(JsonObject request) {
        String mobile = string(request, "mobile");
        if (mobile.isEmpty()) {
            throw new Reply(422, "The mobile is required");
        }
        // The six-digit code is not sent to any phone: it goes only to standard output and into
        // codesByMobile, where smsCode reads it and checkCode consumes it.
        String code = String.format("%06d", random.nextInt(1000000));
        codesByMobile.put(mobile, code);
        System.out.println("SMS to " + mobile + ": your code is " + code);
        JsonObject profile = usersByMobile.get(mobile);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("id", ++nextId);
            profile.addProperty("mobile", mobile);
            profile.add("os", request.get("os"));
            usersByMobile.put(mobile, profile);
        }
        JsonObject reply = profile.deepCopy();
        reply.addProperty("token", "");
        return reply;
    }

    JsonObject checkCode(JsonObject request) {
        String mobile = string(request, "mobile");
        String code = codesByMobile.get(mobile);
        if (code == null || !code.equals(string(request, "code"))) {
            throw new Reply(422, "The code is not valid");
        }
        codesByMobile.remove(mobile);
        Client client = null;
        for (Client c : clientsByToken.values()) {
            if (c.profile == usersByMobile.get(mobile)) {
                client = c;
            }
        }
        if (client == null) {
            client = new Client();
            client.profile = usersByMobile.get(mobile);
        }
        clientsByToken.values().remove(client);
        // Each successful check gives a fresh random token and drops the client's old one, so at
        // most one token per client is valid, and all tokens stop working when the server
        // restarts.
        String token = UUID.randomUUID().toString();
        clientsByToken.put(token, client);
        client.profile.addProperty("token", token);
        return client.profile;
    }

    /** Updates the profile's fields; the avatar has its own endpoint, uploadClientImage. */
    JsonObject updateClient(Client user, JsonObject request) {
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("token")
                    && !e.getKey().equals("mobile") && !e.getKey().equals("image")) {
                user.profile.add(e.getKey(), e.getValue());
            }
        }
        return user.profile;
    }

    JsonElement upload(Client user, HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        // The upload is stored in memory under this name whatever its content, and image later
        // serves the same bytes back; nextId is shared with users, orders and order lines, so
        // names never repeat while the server runs.
        String name = "images/upload-" + user.profile.get("id").getAsLong() + "-" + (++nextId) + ".jpg";
        uploads.put(name, body);
        user.profile.addProperty("image", name);
        return new JsonPrimitive(base + name);
    }

    JsonObject fcmToken(Client user, HttpExchange exchange) throws IOException {
        String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String token = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("token=")) {
                token = URLDecoder.decode(pair.substring(6), "UTF-8");
            }
        }
        user.profile.addProperty("fcm", token);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", user.profile.get("id").getAsLong());
        reply.addProperty("client_id", user.profile.get("id").getAsLong());
        reply.addProperty("token", token);
        return reply;
    }

    JsonArray favorites(Client user) {
        JsonArray out = new JsonArray();
        for (long id : user.favoriteProducts) {
            out.add(product(byId("products", id), user, false));
        }
        return out;
    }

    JsonObject favoriteCollection(Client user, long id, boolean add) {
        byId("collections", id);
        if (add) {
            user.favoriteCollections.add(id);
        } else {
            user.favoriteCollections.remove(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("client_id", user.profile.get("id").getAsLong());
        reply.addProperty("product_id", 0);
        reply.addProperty("collection_id", id);
        return reply;
    }

    JsonObject checkVoucher(JsonObject request) {
        String code = string(request, "code");
        for (JsonElement e : catalogue.getAsJsonArray("vouchers")) {
            JsonObject voucher = e.getAsJsonObject();
            if (voucher.get("code").getAsString().equals(code)) {
                // The expiry date's first ten characters are compared with today's date as
                // yyyy-MM-dd strings, in the server's default time zone; a voucher stays valid
                // through the whole of its expiry day.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (voucher.get("expiry_on").getAsString().substring(0, 10).compareTo(today) < 0) {
                    throw new Reply(422, "This voucher has expired");
                }
                if (voucher.get("voucher__status_id").getAsLong() != 1) {
                    throw new Reply(422, "This voucher is not active");
                }
                return voucher;
            }
        }
        throw new Reply(422, "This voucher code is not valid");
    }

    JsonObject checkOut(Client user, JsonObject request) {
        JsonArray items = request.has("products") && request.get("products").isJsonArray()
                ? request.getAsJsonArray("products") : new JsonArray();
        if (items.size() == 0) {
            throw new Reply(422, "The bag is empty");
        }
        JsonObject order = request.deepCopy();
        long id = ++nextId;
        order.addProperty("id", id);
        order.addProperty("client_id", user.profile.get("id").getAsLong());
        order.addProperty("status", "Pending");
        order.addProperty("status_id", 1);
        order.addProperty("cancel", 0);
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = product(byId("products", item.get("product_id").getAsLong()), user, false);
            JsonObject line = new JsonObject();
            line.addProperty("id", ++nextId);
            line.addProperty("pivot_id", nextId);
            line.addProperty("order_id", id);
            for (String key : new String[]{"name", "description", "image", "thumbnail", "price", "discount_percent",
                    "brand_id", "brand_name", "category_id", "offer_id", "gender_id", "love"}) {
                line.add(key, product.get(key));
            }
            line.add("discount_price", product.get("price"));
            JsonObject color = byId("colors", item.get("color_id").getAsLong());
            line.add("color", color.get("name"));
            line.add("color_code", color.get("code"));
            line.add("size", byId("sizes", item.get("size_id").getAsLong()).get("code"));
            lines.add(line);
        }
        order.add("order_products", lines);
        orders.add(order);
        return order;
    }

    JsonObject order(Client user, long id) {
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("id").getAsLong() == id
                    && order.get("client_id").getAsLong() == user.profile.get("id").getAsLong()) {
                return order;
            }
        }
        throw new Reply(404, "No such order");
    }

    JsonObject cancelOrder(Client user, long id) {
        JsonObject order = order(user, id);
        if (order.get("status_id").getAsLong() != 1 || order.get("cancel").getAsInt() != 0) {
            throw new Reply(422, "This order can no longer be cancelled");
        }
        order.addProperty("status", "Cancelled");
        order.addProperty("status_id", 5);
        order.addProperty("cancel", 1);
        return order;
    }

    // ---------------------------------------------------------------------------------------------
    // helpers

    static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }

    static Client user(Client client) {
        if (client == null) {
            throw new Reply(401, "Unauthenticated");
        }
        return client;
    }

    JsonObject byId(String list, long id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply(404, "No such item in " + list + ": " + id);
    }

    static JsonArray where(JsonArray all, String key, long value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsLong() == value) {
                out.add(e);
            }
        }
        return out;
    }

    /** Items for a gender: gender 0 is all; an item without "genders" is for every gender. */
    static JsonArray forGender(JsonArray all, long gender) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (forGender(gender, e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static boolean forGender(long gender, JsonObject item) {
        return gender == 0 || !item.has("genders")
                || item.getAsJsonArray("genders").contains(new JsonPrimitive(gender));
    }

    /** Picks the language of {"en":..,"ar":..} texts and makes image paths absolute URLs. */
    JsonElement localize(JsonElement e, String lang) {
        if (e == null) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(localize(item, lang));
            }
            return out;
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject in = e.getAsJsonObject();
        if (in.size() == 2 && in.has("en") && in.has("ar")) {
            return in.get(lang);
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : in.entrySet()) {
            JsonElement value = localize(entry.getValue(), lang);
            for (String field : IMAGE_FIELDS) {
                if (field.equals(entry.getKey()) && value.isJsonPrimitive() && value.getAsString().startsWith("images/")) {
                    value = new JsonPrimitive(base + value.getAsString());
                }
            }
            out.add(entry.getKey(), value);
        }
        return out;
    }

    static Iterable<String> texts(JsonElement e) {
        Set<String> out = new LinkedHashSet<>();
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getValue().getAsString());
            }
        } else {
            out.add(e.getAsString());
        }
        return out;
    }

    /** A plain placeholder image: one solid colour, chosen from the name. */
    byte[] image(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static long num(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Reply(404, "Not a number: " + text);
        }
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject json(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        return body.isEmpty() ? new JsonObject() : new Gson().fromJson(body, JsonObject.class);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
