/*
 * Stand-in for the card holder app's own server, which can't be had: the main API behind the
 * "base_url" setting (UserRegistration, getProfile/{id}, updateProfile, InsertCategory, InsertCard,
 * GetAllVisiting, GetDeviceStatus; see network/APIinterface.kt) and the ads API behind
 * "ads_base_url" (/ads/advertisement/6, answered from the data file ads.json). JDK only: users,
 * categories and cards live in memory, uploaded images in a temp directory, served back at
 * /card_image/<file> (cards) and /app/card_image/profiles/<file> (profile photos).
 *
 *     java stubs/server/CardServer.java <port> [ads.json]
 *
 * Answers: {"ResponseCode":111,"ResponseStatus":...,"ResponseData":{...}} on success, 333 for an
 * unknown user; an unknown endpoint, id or a bad request gets HTTP 4xx with
 * {"ResponseCode":<http status>,"ResponseStatus":<message>}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class CardServer {
    static final int SUCCESS = 111, USER_NOT_FOUND = 333;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User { int id; String email, fbId, mobile, name, image, token; }
    static class Category { int id, userId; String name, color, modified; boolean updated; }
    static class Card { int id, categoryId; String name, contactNo, note, created, front = "", back = "", modified; boolean updated; }
    record Upload(String fileName, byte[] bytes) {}

    /** Answered as HTTP status + {"ResponseCode":status,"ResponseStatus":message}. */
    static class Failure extends RuntimeException {
        final int status;
        Failure(int status, String message) { super(message); this.status = status; }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Card> cards = new LinkedHashMap<>();
    private int lastUser, lastCategory, lastCard, lastFile;
    private final Path ads, cardDir, profileDir;

    CardServer(Path ads, Path files) throws IOException {
        this.ads = ads;
        cardDir = Files.createDirectories(files.resolve("cards"));
        profileDir = Files.createDirectories(files.resolve("profiles"));
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/server/ads.json"));
        System.out.println("Card server stand-in at http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Port 0 binds a free port; the bound one is server.getAddress().getPort(). */
    public static HttpServer start(int port, Path ads) throws IOException {
        CardServer cards = new CardServer(ads, Files.createTempDirectory("card-server"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", cards::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), post = ex.getRequestMethod().equals("POST") ? path : "";
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/card_image/")) serveFile(ex, cardDir, path.substring(12));
            else if (path.startsWith("/app/card_image/profiles/")) serveFile(ex, profileDir, path.substring(25));
            else if (path.equals("/ads/advertisement/6")) send(ex, 200, "application/json", Files.readString(ads));
            else if (path.startsWith("/getProfile/")) sendJson(ex, 200, profile(Integer.parseInt(path.substring(12))));
            else if (post.equals("/UserRegistration")) sendJson(ex, 200, register(form(ex)));
            else if (post.equals("/updateProfile")) sendJson(ex, 200, updateProfile(multipart(ex)));
            else if (post.equals("/InsertCategory")) sendJson(ex, 200, insertCategory(form(ex)));
            else if (post.equals("/InsertCard")) sendJson(ex, 200, insertCard(multipart(ex)));
            else if (post.equals("/GetAllVisiting")) sendJson(ex, 200, allVisiting(form(ex), host));
            else if (post.equals("/GetDeviceStatus")) sendJson(ex, 200, deviceStatus(form(ex)));
            else throw new Failure(404, "Unknown endpoint " + ex.getRequestMethod() + " " + path);
        } catch (Failure f) {
            sendJson(ex, f.status, answer(f.status, f.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(ex, 400, answer(400, "Bad request: " + e, null));
        }
    }

    private Map<String, Object> register(Map<String, String> f) {
        String email = f.getOrDefault("EmailId", ""), fbId = f.getOrDefault("FBId", ""), mobile = f.getOrDefault("user_mobile", "");
        User user = users.values().stream()
                .filter(u -> same(u.email, email) || same(u.fbId, fbId) || same(u.mobile, mobile)).findFirst().orElse(null);
        boolean found = user != null;
        if (!found) {
            user = new User();
            user.id = ++lastUser;
            user.email = email;
            user.fbId = fbId;
            user.mobile = mobile;
            user.name = f.getOrDefault("user_name", "");
            user.image = f.getOrDefault("image_url", "");
            users.put(user.id, user);
        }
        user.token = f.getOrDefault("DeviceToken", "");
        return answer(SUCCESS, found ? "User found" : "User registered", obj("UserId", user.id));
    }

    private static boolean same(String stored, String given) { return !given.isEmpty() && given.equals(stored); }

    private Map<String, Object> profile(int id) {
        User u = users.get(id);
        if (u == null) return answer(USER_NOT_FOUND, "User not found", null);
        return answer(SUCCESS, "Profile", obj("data", obj("UserId", u.id, "user_name", u.name, "user_image", u.image,
                "EmailId", u.email, "user_mobile", u.mobile)));
    }

    private Map<String, Object> updateProfile(Map<String, Object> parts) throws IOException {
        int id = number(parts, "UserId");
        User u = users.get(id);
        if (u == null) return answer(USER_NOT_FOUND, "User not found", null);
        u.name = text(parts, "user_name");
        u.mobile = text(parts, "user_mobile");
        String image = save(parts.get("user_image"), profileDir, "profile_" + id);
        if (image != null) u.image = image;
        return profile(id);
    }

    private Map<String, Object> insertCategory(Map<String, String> f) {
        int userId = number(f, "UserId"), code = number(f, "CategorySyncCode");
        if (!users.containsKey(userId)) return answer(USER_NOT_FOUND, "User not found", null);
        if (code == 3) {
            // A delete is done once the category is gone, whether or not it was still here.
            int id = number(f, "CategoryId");
            Category c = categories.get(id);
            if (c != null && c.userId == userId) {
                categories.remove(id);
                cards.values().removeIf(card -> card.categoryId == id);
            }
            return answer(SUCCESS, "Category deleted", obj("CategoryId", String.valueOf(id)));
        }
        // Names are unique per user, as on the device: a new category with a known name is that one.
        Category c = code != 0 ? ownCategory(userId, number(f, "CategoryId")) : categories.values().stream()
                .filter(k -> k.userId == userId && k.name.equalsIgnoreCase(text(f, "CategoryName"))).findFirst().orElse(null);
        if (code != 0 && code != 2) throw new Failure(400, "Unknown CategorySyncCode " + code);
        if (c == null) {
            c = new Category();
            c.id = ++lastCategory;
            c.userId = userId;
            categories.put(c.id, c);
        }
        c.updated = code == 2;
        c.name = text(f, "CategoryName");
        c.color = text(f, "CategoryColor");
        c.modified = now();
        return answer(SUCCESS, code == 0 ? "Category added" : "Category updated", obj("CategoryId", String.valueOf(c.id)));
    }

    private Map<String, Object> insertCard(Map<String, Object> parts) throws IOException {
        int userId = number(parts, "UserId"), code = number(parts, "CardSyncCode");
        if (!users.containsKey(userId)) return answer(USER_NOT_FOUND, "User not found", null);
        if (code == 3) {
            // A delete is done once the card is gone, also when its category's delete took it.
            int id = number(parts, "CardId");
            Card card = cards.get(id);
            if (card != null && categories.get(card.categoryId).userId == userId) cards.remove(id);
            return answer(SUCCESS, "Card deleted", obj("CardId", String.valueOf(id)));
        }
        Card card = code == 0 ? new Card() : ownCard(userId, number(parts, "CardId"));
        if (code != 0 && code != 2) throw new Failure(400, "Unknown CardSyncCode " + code);
        card.categoryId = ownCategory(userId, number(parts, "CardCategoryId")).id;
        if (code == 0) {
            card.id = ++lastCard;
            cards.put(card.id, card);
        }
        card.updated = code == 2;
        card.name = text(parts, "CardName");
        card.contactNo = (String) parts.getOrDefault("ContactNo", "");
        card.note = (String) parts.getOrDefault("Note", "");
        card.created = (String) parts.getOrDefault("CardCreatedDate", now());
        card.modified = now();
        String front = save(parts.get("card_front_img"), cardDir, "card_" + card.id + "_front");
        String back = save(parts.get("card_back_image"), cardDir, "card_" + card.id + "_back");
        if (front != null) card.front = front;
        if (back != null) card.back = back;
        return answer(SUCCESS, code == 0 ? "Card added" : "Card updated", obj("CardId", String.valueOf(card.id)));
    }

    private Map<String, Object> allVisiting(Map<String, String> f, String host) {
        int userId = number(f, "UserId");
        if (!users.containsKey(userId)) return answer(USER_NOT_FOUND, "User not found", null);
        List<Object> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.userId != userId) continue;
            List<Object> cardList = new ArrayList<>();
            for (Card k : cards.values()) {
                if (k.categoryId != c.id) continue;
                cardList.add(obj("CardId", String.valueOf(k.id), "CardCategoryId", String.valueOf(c.id), "CardName", k.name,
                        "ContactNo", k.contactNo, "CardFrontImgUrl", url(host, k.front), "CardBackImgUrl", url(host, k.back),
                        "Note", k.note, "CardCreatedDate", k.created, "ModifiedDate", k.modified,
                        "IsUpdate", k.updated ? "1" : "0", "IsDelete", "0"));
            }
            list.add(obj("CategoryId", String.valueOf(c.id), "CategoryName", c.name, "CategoryColor", c.color,
                    "IsUpdate", c.updated ? "1" : "0", "IsDelete", "0", "CardList", cardList));
        }
        return answer(SUCCESS, list.size() + " categories", obj("CategoryList", list));
    }

    private static String url(String host, String file) { return file.isEmpty() ? "" : host + "/card_image/" + file; }

    private Map<String, Object> deviceStatus(Map<String, String> f) {
        User u = users.get(number(f, "UserId"));
        if (u == null) return answer(USER_NOT_FOUND, "User not found", null);
        return answer(SUCCESS, "Device status", obj("DeviceChange", !text(f, "DeviceToken").equals(u.token)));
    }

    private Category ownCategory(int userId, int id) {
        Category c = categories.get(id);
        if (c == null || c.userId != userId) throw new Failure(404, "Category " + id + " not found");
        return c;
    }

    private Card ownCard(int userId, int id) {
        Card card = cards.get(id);
        if (card == null || categories.get(card.categoryId).userId != userId) throw new Failure(404, "Card " + id + " not found");
        return card;
    }

    /** Saves a non-empty uploaded file as <prefix>_<n><ext>; null when nothing was uploaded. */
    private String save(Object part, Path dir, String prefix) throws IOException {
        if (!(part instanceof Upload up) || up.bytes().length == 0) return null;
        int dot = up.fileName().lastIndexOf('.');
        String name = prefix + "_" + (++lastFile) + (dot < 0 ? ".jpg" : up.fileName().substring(dot));
        Files.write(dir.resolve(name), up.bytes());
        return name;
    }

    private static void serveFile(HttpExchange ex, Path dir, String name) throws IOException {
        Path file = dir.resolve(name).normalize();
        if (!file.getParent().equals(dir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found: " + name);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String text(Map<String, ?> fields, String name) {
        Object v = fields.get(name);
        if (!(v instanceof String s)) throw new Failure(400, "Missing field " + name);
        return s;
    }

    private static int number(Map<String, ?> fields, String name) {
        try {
            return Integer.parseInt(text(fields, name).trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "Field " + name + " is not a number");
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return fields;
    }

    /** Text parts as String, file parts (those with a filename) as Upload. */
    private static Map<String, Object> multipart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) throw new Failure(400, "Expected multipart/form-data");
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, Object> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
            String name = attribute(headers, "name"), file = attribute(headers, "filename");
            if (name != null) parts.put(name, file == null ? new String(content, UTF_8) : new Upload(file, content));
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, Object> answer(int code, String status, Object data) {
        Map<String, Object> m = obj("ResponseCode", code, "ResponseStatus", status);
        if (data != null) m.put("ResponseData", data);
        return m;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String now() { return LocalDateTime.now().format(DATE); }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json", json(body));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, x) -> j.add(json(k) + ":" + json(x)));
            return j.toString();
        }
        if (v instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(x -> j.add(json(x)));
            return j.toString();
        }
        StringBuilder s = new StringBuilder("\"");
        for (char ch : v.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') s.append('\\').append(ch);
            else if (ch < 0x20) s.append(String.format("\\u%04x", (int) ch));
            else s.append(ch);
        }
        return s.append('"').toString();
    }
}
