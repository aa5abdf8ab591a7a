// A stand-in for the app's server (every path in network/Api.kt), written for this project: JDK only,
// on 127.0.0.1, with real state in memory and a catalogue read from data.json.
// Run: java stubs/api-server/ApiServer.java PORT [DATAFILE]   (from the repo root)
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {
    static final String DEFAULT_DATA = "stubs/api-server/data.json";
    /** Items a home box shows; the app loads the rest from /api/Content/List starting at page 2. */
    static final int HOME_BOX_SIZE = 6;

    public static void main(String[] args) {
        ApiServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("api-server listening on http://127.0.0.1:" + s.getPort());
    }

    /** Starts on the port (0 = a free one) with the data file relative to the working directory. */
    public static ApiServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    @SuppressWarnings("unchecked")
    public static ApiServer start(int port, String dataFile) {
        try {
            ApiServer s = new ApiServer((Map<String, Object>) new Json(Files.readString(Path.of(dataFile))).value());
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- state ----

    static final class Content {
        String id, name, desc, author, category, cover, media;
        int sectionCount, free, coin, finished, views;
        final List<Section> sections = new ArrayList<>();
        final Set<User> favs = new HashSet<>();
    }

    static final class Section {
        Content c;
        int n;
        String id;
        final Set<User> likes = new HashSet<>();
    }

    static final class Hist {
        Section last;
        int seconds;
        long time;
        final Set<Integer> played = new TreeSet<>();
    }

    static final class Order {
        String no, state = "pending", receipt;
        Map<String, Object> product;
        long created;
    }

    static final class User {
        long id;
        String deviceId, openId, name, avatar, email;
        int coin;
        final Set<String> unlocked = new HashSet<>();
        final LinkedHashSet<Content> favs = new LinkedHashSet<>();
        final LinkedHashMap<String, Hist> hist = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> tx = new ArrayList<>();
    }

    static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private HttpServer http;
    private final Map<String, Object> data;
    private final Map<String, Content> contents = new LinkedHashMap<>();
    private final Map<String, Section> sections = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>(), byOpenId = new HashMap<>(), tokens = new HashMap<>();
    private long userSeq, orderSeq, txSeq;
    private String base;

    @SuppressWarnings("unchecked")
    ApiServer(Map<String, Object> data) {
        this.data = data;
        for (Object o : (List<Object>) data.get("contents")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Content c = new Content();
            c.id = str(m.get("id"));
            c.name = str(m.get("name"));
            c.desc = str(m.get("description"));
            c.author = str(m.get("author"));
            c.category = str(m.get("category"));
            c.cover = str(m.get("cover"));
            c.media = str(m.get("media"));
            c.sectionCount = num(m.get("sections"));
            c.free = num(m.get("freeSections"));
            c.coin = num(m.get("coin"));
            c.finished = num(m.get("finished"));
            for (int n = 1; n <= c.sectionCount; n++) {
                Section s = new Section();
                s.c = c;
                s.n = n;
                s.id = c.id + String.format("%03d", n);
                c.sections.add(s);
                sections.put(s.id, s);
            }
            contents.put(c.id, c);
        }
    }

    // ---- http ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath();
            if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
                body = png(Integer.parseInt(path.substring(5, 11), 16));
                type = "image/png";
            } else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : q.get("token");
                body = Json.write(ok(route(path, q, token))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = Json.write(envelope(null, e.code, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = Json.write(envelope(null, 500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static Map<String, Object> envelope(Object data, int code, String msg) {
        return m("data", data, "code", code, "msg", msg);
    }

    static Map<String, Object> ok(Object data) {
        return envelope(data, 0, "success");
    }

    static ApiError fail(String msg) {
        return new ApiError(200, 1, msg);
    }

    @SuppressWarnings("unchecked")
    private Object route(String path, Map<String, String> q, String token) {
        User u = token == null ? null : tokens.get(token);
        switch (path) {
            case "/api/App/Config": {
                Map<String, Object> app = (Map<String, Object>) data.get("app");
                return m("id", app.get("id"), "logo", url(str(app.get("logo"))), "name", app.get("name"));
            }
            case "/api/App/i18n": return i18n(q);
            case "/api/App/Home": {
                List<Object> boxes = new ArrayList<>();
                for (Object b : slice((List<Object>) data.get("boxes"), q))
                    boxes.add(box((Map<String, Object>) b, u, Map.of("pageIndex", "1", "pageSize", "" + HOME_BOX_SIZE)));
                return boxes;
            }
            case "/api/Content/List": {
                for (Object o : (List<Object>) data.get("boxes")) {
                    Map<String, Object> b = (Map<String, Object>) o;
                    if (q.containsKey("boxId") ? str(b.get("boxId")).equals(q.get("boxId"))
                            : str(b.get("boxScene")).equals(q.getOrDefault("boxScene", ""))) return box(b, u, q);
                }
                throw fail("no such box");
            }
            case "/api/Content/Detail": return detail(content(q), u);
            case "/api/Product/List": return data.get("products");
            case "/api/Section/List": {
                Content c = content(q);
                List<Object> all = new ArrayList<>();
                for (Section s : c.sections) all.add(section(s, u));
                Map<String, Object> p = page(all, q);
                p.putAll(m("contentFollowState", u != null && c.favs.contains(u) ? 1 : 0, "contentName", c.name,
                        "sectionUpdateInfo", updateText(c)));
                return p;
            }
            case "/api/User/Login": {
                String device = q.get("deviceId");
                if (device == null || device.isEmpty()) throw fail("deviceId is required");
                User nu = byDevice.computeIfAbsent(device, d -> {
                    User x = new User();
                    x.id = ++userSeq;
                    x.deviceId = d;
                    x.name = "User" + code(x);
                    x.coin = num(data.get("signupCoins"));
                    return x;
                });
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, nu);
                return t;
            }
        }
        if (!path.matches("/api/(User|Player|Like|Favorite|Order|Transaction)/\\w+")) throw new ApiError(404, 404, "no such path: " + path);
        if (u == null) throw new ApiError(401, 401, "login required");
        switch (path) {
            case "/api/User/Detail": return user(u);
            case "/api/User/Logout": tokens.remove(token); return null;
            case "/api/User/BindSns": {
                String openId = q.get("openId");
                if (openId == null || openId.isEmpty()) throw fail("openId is required");
                User owner = byOpenId.get(openId);
                if (owner != null && owner != u) { // the account already bound to this Google id takes over
                    tokens.put(token, owner);
                    byDevice.put(u.deviceId, owner);
                    u = owner;
                }
                u.openId = openId;
                byOpenId.put(openId, u);
                if (q.get("nickname") != null) u.name = q.get("nickname");
                if (q.get("email") != null) u.email = q.get("email");
                if (q.get("avatarUrl") != null) u.avatar = q.get("avatarUrl");
                return null;
            }
            case "/api/Player/Play": {
                Section s = q.containsKey("sectionId") ? sections.get(q.get("sectionId")) : content(q).sections.get(0);
                if (s == null) throw fail("no such section");
                boolean spent = false;
                if (locked(s, u) && u.coin >= s.c.coin) {
                    u.coin -= s.c.coin;
                    u.unlocked.add(s.id);
                    u.tx.add(0, m("id", "" + ++txSeq, "contentId", s.c.id, "contentName", s.c.name,
                            "contentCoverUrl", url(s.c.cover), "sectionId", s.id, "sectionName", sectionName(s),
                            "coin", "" + s.c.coin, "createDate", date(System.currentTimeMillis())));
                    spent = true;
                }
                Map<String, Object> r = play(s, u);
                ((Map<String, Object>) r.get("curr")).put("coin", spent || locked(s, u) ? s.c.coin : 0);
                return r;
            }
            case "/api/Player/Next": {
                List<Content> all = new ArrayList<>(contents.values());
                int i = all.indexOf(content(q));
                if (i + 1 >= all.size()) throw fail("no next content");
                return play(all.get(i + 1).sections.get(0), u);
            }
            case "/api/Player/Report": {
                Section s = sections.get(q.getOrDefault("sectionId", ""));
                if (s == null) throw fail("no such section");
                Hist h = u.hist.remove(s.c.id);
                if (h == null) h = new Hist();
                h.last = s;
                h.seconds = num(q.get("playedSeconds"));
                h.time = System.currentTimeMillis();
                h.played.add(s.n);
                u.hist.put(s.c.id, h);
                return null;
            }
            case "/api/Player/Position": {
                Content c = content(q);
                Hist h = u.hist.get(c.id);
                Map<String, Object> r = m("content", contentBase(c), "hasHistory", h != null);
                if (h != null) neighbours(r, h.last, u);
                return r;
            }
            case "/api/Player/History": {
                List<Object> all = new ArrayList<>();
                for (Hist h : u.hist.values()) all.add(0, entry(h.last.c, u));
                return page(all, q);
            }
            case "/api/Like/Save": {
                Section s = sections.get(q.getOrDefault("sectionId", ""));
                if (s == null) throw fail("no such section");
                if ("1".equals(q.get("state"))) s.likes.add(u); else s.likes.remove(u);
                return null;
            }
            case "/api/Favorite/Save": {
                Content c = content(q);
                if ("1".equals(q.get("state"))) {
                    c.favs.add(u);
                    u.favs.add(c);
                } else {
                    c.favs.remove(u);
                    u.favs.remove(c);
                }
                return null;
            }
            case "/api/Favorite/List": {
                List<Object> all = new ArrayList<>();
                for (Content c : u.favs) all.add(0, entry(c, u));
                return page(all, q);
            }
            case "/api/Order/Create": {
                Map<String, Object> p = product("id", q.get("productId"));
                if (p == null) throw fail("no such product");
                Order o = new Order();
                o.created = System.currentTimeMillis();
                o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + String.format("%05d", ++orderSeq);
                o.product = p;
                u.orders.add(0, o);
                return o.no;
            }
            case "/api/Order/Verify": return verify(u, q);
            case "/api/Order/List": {
                List<Object> all = new ArrayList<>();
                for (Order o : u.orders) if (o.state.equals("paid")) all.add(order(o));
                return page(all, q);
            }
            case "/api/Transaction/List": return page(new ArrayList<>(u.tx), q);
        }
        throw new ApiError(404, 404, "no such path: " + path);
    }

    // ---- jobs ----

    @SuppressWarnings("unchecked")
    private Object i18n(Map<String, String> q) {
        Map<String, Object> d = (Map<String, Object>) data.get("i18n");
        String version = str(d.get("version"));
        if (version.equals(q.get("i18nVersion"))) return null; // the app keeps what it has
        Map<String, Object> langs = (Map<String, Object>) d.get("languages");
        String lang = q.getOrDefault("lang", "").toLowerCase(Locale.ROOT);
        String full = lang + "_" + q.getOrDefault("region", "").toLowerCase(Locale.ROOT);
        String current = langs.containsKey(full) ? full : langs.containsKey(lang) ? lang : str(d.get("default"));
        List<Object> items = new ArrayList<>(), list = new ArrayList<>();
        for (Map.Entry<String, Object> e : langs.entrySet()) {
            Map<String, Object> l = (Map<String, Object>) e.getValue();
            items.add(m("lang", e.getKey(), "data", Json.write(l.get("strings"))));
            list.add(m("lang", l.get("name"), "code", e.getKey()));
        }
        return m("i18nVersion", version, "currentLang", current, "items", items, "langList", list);
    }

    private Object verify(User u, Map<String, String> q) {
        String receipt = q.getOrDefault("receipt", ""), ext = q.getOrDefault("extendProductId", "");
        Order o = null;
        for (Order x : u.orders) if (x.no.equals(q.get("orderNum"))) o = x;
        boolean flag = false;
        int reward = 0;
        if (o != null && !receipt.isEmpty() && (ext.isEmpty() || ext.equals(o.product.get("extendProductId")))) {
            if (o.state.equals("pending")) {
                o.state = "paid";
                o.receipt = receipt;
                reward = num(o.product.get("coins")) + num(o.product.get("bonus"));
                u.coin += reward;
                flag = true;
            } else flag = receipt.equals(o.receipt); // a restore of the same purchase credits nothing again
        }
        return m("verifyReceiptFlag", flag, "fillInEmailFlag", false, "reward", reward,
                "price", o == null ? null : o.product.get("price"));
    }

    private Object detail(Content c, User u) {
        c.views++;
        List<Object> list = new ArrayList<>();
        for (Section s : c.sections) list.add(section(s, u));
        return m("contentId", c.id, "contentName", c.name, "description", c.desc, "coverUrl", url(c.cover),
                "viewCount", c.views, "finishState", c.finished, "author", c.author, "category", c.category,
                "userFavoriteState", u != null && c.favs.contains(u) ? 1 : 0, "favoriteCount", c.favs.size(),
                "feeType", c.free < c.sectionCount ? 1 : 0, "originalPrice", c.coin, "price", c.coin,
                "shareData", m("title", c.name, "desc", c.desc, "imgUrl", url(c.cover), "link", url("/share/" + c.id)),
                "subscribeType", 0, "sectionList", list);
    }

    private Map<String, Object> play(Section s, User u) {
        Map<String, Object> r = m("content", contentBase(s.c), "hasHistory", u.hist.containsKey(s.c.id), "member", user(u));
        neighbours(r, s, u);
        return r;
    }

    private void neighbours(Map<String, Object> r, Section s, User u) {
        List<Section> all = s.c.sections;
        r.put("prev", s.n > 1 ? section(all.get(s.n - 2), u) : null);
        r.put("curr", section(s, u));
        r.put("next", s.n < all.size() ? section(all.get(s.n), u) : null);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> box(Map<String, Object> b, User u, Map<String, String> q) {
        List<Object> items = new ArrayList<>();
        for (Object id : slice((List<Object>) b.get("contents"), q)) {
            Content c = contents.get(str(id));
            Section s = c.sections.get(0);
            Map<String, Object> it = contentBase(c);
            it.putAll(m("sectionId", s.id, "likeState", u != null && s.likes.contains(u) ? 1 : 0, "likeCount", s.likes.size(),
                    "favoriteState", u != null && c.favs.contains(u) ? 1 : 0, "favoriteCount", c.favs.size()));
            items.add(it);
        }
        return m("boxId", b.get("boxId"), "boxTitle", b.get("boxTitle"), "boxType", b.get("boxType"),
                "boxIcon", url(str(b.get("boxIcon"))), "boxScene", b.get("boxScene"), "items", items);
    }

    private Map<String, Object> section(Section s, User u) {
        Content c = s.c;
        Hist h = u == null ? null : u.hist.get(c.id);
        boolean locked = locked(s, u);
        return m("sectionId", s.id, "contentId", c.id, "contentName", c.name, "coverUrl", url(c.cover),
                "description", c.desc, "sectionName", sectionName(s), "sectionIndex", s.n, "lockState", locked,
                "code", locked ? 1 : 0, "coin", s.n > c.free ? c.coin : 0,
                "mediaUrl", locked ? null : url(c.media.replace("{n}", "" + s.n)),
                "userLikeState", u != null && s.likes.contains(u) ? 1 : 0, "userLikeCount", s.likes.size(),
                "userFavoriteState", u != null && c.favs.contains(u) ? 1 : 0, "favoriteCount", c.favs.size(),
                "contentFollowState", u != null && c.favs.contains(u) ? 1 : 0,
                "playedSeconds", h != null && h.last == s ? h.seconds : 0);
    }

    /** A content as the history and favourite lists show it: its last played section, or its first. */
    private Map<String, Object> entry(Content c, User u) {
        Hist h = u.hist.get(c.id);
        Map<String, Object> e = section(h != null ? h.last : c.sections.get(0), u);
        e.putAll(m("sectionUpdateDescription", updateText(c), "playedSections", h == null ? 0 : h.played.size(),
                "updateDateTimeStamp", h == null ? null : h.time / 1000));
        return e;
    }

    private Map<String, Object> contentBase(Content c) {
        return m("id", c.id, "contentId", c.id, "contentName", c.name, "coverUrl", url(c.cover), "description", c.desc);
    }

    private Map<String, Object> user(User u) {
        return m("coin", u.coin, "headImgUrl", u.avatar, "id", "" + u.id, "name", u.name, "popup", 0,
                "subscribeEndDate", null, "subscribeStartDate", null, "type", u.openId == null ? 0 : 1,
                "unionIdBindState", u.openId == null ? 0 : 1, "userCode", code(u));
    }

    private Map<String, Object> order(Order o) {
        Map<String, Object> p = o.product;
        int bonus = num(p.get("bonus"));
        return m("id", o.no, "name", p.get("description"), "price", Math.round(((Number) p.get("price")).doubleValue() * 100),
                "coinsBuy", p.get("coins"), "coinsBuyText", p.get("description"), "coinsBonus", bonus,
                "coinsBonusText", bonus > 0 ? p.get("tip") : "", "createDate", date(o.created), "remark", null,
                "subscribeDays", null, "subscribeStartDate", null, "subscribeEndDate", null);
    }

    private boolean locked(Section s, User u) {
        return s.n > s.c.free && (u == null || !u.unlocked.contains(s.id));
    }

    private Content content(Map<String, String> q) {
        Content c = contents.get(q.getOrDefault("contentId", ""));
        if (c == null) throw fail("no such content");
        return c;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> product(String key, String value) {
        for (Object p : (List<Object>) data.get("products"))
            if (str(((Map<String, Object>) p).get(key)).equals(value)) return (Map<String, Object>) p;
        return null;
    }

    static String sectionName(Section s) {
        return "Episode " + s.n;
    }

    static String updateText(Content c) {
        return (c.finished == 1 ? "All " : "Updated to ") + c.sectionCount + " episodes";
    }

    static String code(User u) {
        return "" + (10000000 + u.id);
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private String url(String path) {
        return path == null || !path.startsWith("/") ? path : base + path;
    }

    static <T> List<T> slice(List<T> all, Map<String, String> q) {
        int size = Math.max(1, num(q.getOrDefault("pageSize", "20"))), index = Math.max(1, num(q.getOrDefault("pageIndex", "1")));
        int from = (int) Math.min(all.size(), (long) (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static Map<String, Object> page(List<Object> all, Map<String, String> q) {
        List<Object> items = slice(all, q);
        int size = Math.max(1, num(q.getOrDefault("pageSize", "20"))), index = Math.max(1, num(q.getOrDefault("pageIndex", "1")));
        int pages = (all.size() + size - 1) / size;
        return m("items", new ArrayList<>(items), "pageIndex", index, "pageSize", size, "totalItems", all.size(),
                "totalPages", pages, "hasNextPage", index < pages);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : Integer.parseInt(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A cover image: a PNG of the given colour, darkening downwards. */
    static byte[] png(int rgb) throws IOException {
        int w = 180, h = 252;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            double f = 1 - 0.6 * y / h;
            for (int x = 0; x < w; x++)
                for (int shift = 16; shift >= 0; shift -= 8) raw.write((int) (((rgb >> shift) & 255) * f));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream hdr = new ByteArrayOutputStream();
        DataOutputStream dh = new DataOutputStream(hdr);
        dh.writeInt(w);
        dh.writeInt(h);
        dh.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", hdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(d.length);
        o.write(t);
        o.write(d);
        o.writeInt((int) crc.getValue());
    }

    /** A small JSON reader (objects to LinkedHashMap, arrays to ArrayList, numbers to Long/Double) and writer. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (!eat('}')) do {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                } while (eat(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (!eat(']')) do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            int st = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            char c;
            while ((c = s.charAt(i++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("nrtbf".indexOf(c) >= 0) c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                }
                b.append(c);
            }
            return b.toString();
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private boolean eat(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!eat(c)) throw new IllegalArgumentException("expected '" + c + "' at " + i);
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        private static void write(StringBuilder b, Object o) {
            if (o instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(sep);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                String sep = "";
                for (Object e : (Collection<?>) o) {
                    b.append(sep);
                    write(b, e);
                    sep = ",";
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else b.append(o); // numbers, booleans, null
        }
    }
}
