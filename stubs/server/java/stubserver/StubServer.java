/*
 * STAND-IN for the app's HTTP server (test scope; the real server is outside the project).
 * A small working replacement: every endpoint of app/network/ApiService.kt under its path, always
 * HTTP 200 with the envelope {code, msg, data, loginCode} ("200" on success), its content from
 * stubs/server/data/stub-catalog.json and its answers computed from the request and per-user state.
 * Sign-in, payment and activation are plain stand-ins: a QR login completes when its QR URL is
 * opened ("scanned"), a phone login needs the code sendCode printed to the log; every order stays
 * unpaid until a test calls markOrderPaid, VIP is never granted, and every activation code is refused.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String P = "/exterior/";
    /** Endpoints that answer code 402 to a missing or unknown token. */
    private static final Set<String> NEEDS_LOGIN = Set.of(
            P + "v101/collect/list", P + "v101/collect/add", P + "v101/collect/del", P + "v101/history/list",
            P + "v102/order/list", P + "v102/order/item", P + "v101/order/create", P + "v101/order/createTv",
            P + "v101/order/createGather", P + "v100/user/set", P + "v100/user/activeCode",
            P + "v101/user/bindWxUrl", P + "v101/user/unbindWx");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int[] COLOURS = {0x3F6E8C, 0x8C5A3F, 0x4F8C3F, 0x7A3F8C, 0x8C3F5A, 0x3F8C7E};

    private final HttpServer http;
    private final String base;
    private final JsonObject cat;
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Random random = new Random();

    // state, guarded by this
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, JsonObject> users = new HashMap<>();
    private final Map<String, Long> userByKey = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, long[]> qrs = new HashMap<>(); // checkToken -> {user to bind or 0, scanned}
    private final Map<Long, LinkedHashMap<Integer, Long>> collects = new HashMap<>();
    private final Map<Long, LinkedHashMap<Integer, JsonObject>> history = new HashMap<>();
    private final List<JsonObject> playRecords = new ArrayList<>();
    private final List<JsonElement> clickRecords = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private long nextUser = 1001;
    private long nextOrder = 100001;

    private StubServer(int port) throws IOException {
        cat = loadCatalog();
        for (JsonElement v : cat.getAsJsonArray("videos")) videos.put(i(v.getAsJsonObject(), "tvId"), v.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.start();
    }

    public static StubServer start() {
        return start(0);
    }

    static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the only way an order becomes paid (key = a tradeNo or the uuid a pay QR carries). */
    public synchronized void markOrderPaid(String orderNo) {
        paid.add(orderNo);
        String now = time(System.currentTimeMillis());
        for (JsonObject o : orders) if (isPaid(o) && s(o, "payTime").isEmpty()) o.addProperty("payTime", now);
        log("order " + orderNo + " marked paid by the test");
    }

    /** Test hook: the code sendCode last "sent" to that phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server running at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // the app joins "base/" and "/exterior/h5/..." into "//exterior/...", which URI reads as an authority
        String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + uri.getRawPath()).replaceAll("/+", "/");
        try {
            Map<String, String> p = params(uri.getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement json = null;
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(params(body));
            else if (!body.isBlank()) json = JsonParser.parseString(body);
            if (path.matches("/img/qr-\\d+\\.png")) {
                send(ex, "image/png", qrPng(base + "exterior/h5/pay?tvId=" + path.replaceAll("\\D", "") + "&token=" + p.getOrDefault("token", "")));
            } else if (path.startsWith("/img/") || path.startsWith("/admin/")) {
                send(ex, "image/png", png(path));
            } else if (path.startsWith(P + "h5/")) {
                String html;
                synchronized (this) { html = page(path, p); }
                send(ex, "text/html; charset=utf-8", html.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject env;
                synchronized (this) { env = api(path, p, json, ex.getRequestHeaders().getFirst("token")); }
                sendJson(ex, env);
            }
        } catch (RuntimeException e) {
            log("error on " + path + ": " + e);
            sendJson(ex, env("500", String.valueOf(e.getMessage()), null, null));
        }
    }

    private void sendJson(HttpExchange ex, JsonObject env) throws IOException {
        send(ex, "application/json; charset=utf-8", GSON.toJson(env).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A failed request: answered as HTTP 200 with this code in the envelope. */
    private static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private static JsonObject env(String code, String msg, JsonElement data, String loginCode) {
        return obj("code", code, "msg", msg, "data", data, "loginCode", loginCode);
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(String path, Map<String, String> p, JsonElement json, String token) {
        Long uid = token == null || token.isEmpty() ? null : tokens.get(token);
        // a stale token: endpoints that need a login answer 402, the others tell it through loginCode
        String loginCode = token != null && !token.isEmpty() && uid == null ? "402" : null;
        if (NEEDS_LOGIN.contains(path) && uid == null) return env("402", "请先登录", null, null);
        JsonObject b = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        try {
            return env("200", "ok", answer(path.substring(path.startsWith(P) ? P.length() : 0), p, b, json, uid, uid == null ? "" : token), loginCode);
        } catch (Fail f) {
            if (!f.code.startsWith("50")) log(path + " -> " + f.code + " " + f.getMessage());
            return env(f.code, f.getMessage(), null, loginCode);
        }
    }

    /** {@code token}: the signed-in caller's ("" for a guest); pay URLs carry it, as ApiUrls' order URL does. */
    private JsonElement answer(String ep, Map<String, String> p, JsonObject b, JsonElement json, Long uid, String token) {
        switch (ep) {
            case "v100/tab/lists": return obj("navList", cat.get("tabs"));
            case "v101/tab/blocks": {
                JsonArray page = cat.getAsJsonObject("pages").getAsJsonArray(p.getOrDefault("navId", ""));
                JsonArray out = new JsonArray();
                if (page != null) for (JsonElement e : page) out.add(block(e.getAsJsonObject(), uid));
                return obj("blockList", out);
            }
            case "v101/tv/detailRem": {
                int tv = num(p, "tvId");
                JsonArray list = new JsonArray();
                for (JsonObject v : others(tv)) list.add(item(v, "rem", uid, false));
                return obj("blockList", List.of(obj("blockId", 900, "showType", 0, "title", "猜你喜欢",
                        "titleColor", "#FFFFFF", "titleIcon", null, "list", list)));
            }
            case "v102/tv/search": return search(p.getOrDefault("keyword", ""), num(p, "page"), num(p, "size"));
            case "v102/search/tv": return filter(p);
            case "v102/search/tags": {
                JsonArray groups = cat.getAsJsonObject("searchTags").getAsJsonArray(p.getOrDefault("type", ""));
                JsonArray out = groups == null ? new JsonArray() : groups.deepCopy();
                for (JsonElement g : out) for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tags"))
                    t.getAsJsonObject().addProperty("isSelected", false);
                return obj("searchTags", out);
            }
            case "v102/tv/detail": return detail(video(num(p, "tvId")), uid);
            case "v102/tv/play": return play(i(b, "tvId"), i(b, "episodeId"), uid);
            case "v101/history/add": {
                if (uid != null && videos.containsKey(i(b, "tvId"))) {
                    LinkedHashMap<Integer, JsonObject> h = history.computeIfAbsent(uid, k -> new LinkedHashMap<>());
                    h.remove(i(b, "tvId"));
                    b.addProperty("time", System.currentTimeMillis());
                    h.put(i(b, "tvId"), b);
                }
                return new JsonObject();
            }
            case "v100/record/playAdd": {
                if (json != null && json.isJsonArray()) for (JsonElement e : json.getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    r.addProperty("userId", uid == null ? 0 : uid);
                    r.addProperty("time", System.currentTimeMillis());
                    playRecords.add(r);
                }
                return new JsonObject();
            }
            case "v100/record/clickAdd": {
                if (json != null && json.isJsonArray()) json.getAsJsonArray().forEach(clickRecords::add);
                return new JsonObject();
            }
            case "v100/user/login": {
                String openid = s(b, "openid");
                if (openid.isEmpty()) throw new Fail("400", "openid 不能为空");
                long id = user("o:" + openid, s(b, "nickname"), openid, null, 0);
                return obj("token", token(id), "openid", openid);
            }
            case "v100/topic/detail": return topic(num(p, "topicId"), uid);
            case "v100/system/vars": return cat.get("vars");
            case "v100/login/sendCode": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isBlank()) throw new Fail("400", "手机号不能为空");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                log("sendCode " + mobile + " -> code " + code);
                return tokenBean("", 60, 0, 0);
            }
            case "v100/login/checkLogin": {
                String ct = p.getOrDefault("checkToken", "");
                long[] qr = qrs.get(ct);
                if (qr == null || qr[1] == 0) return tokenBean("", 0, 0, 0);
                qrs.remove(ct);
                if (qr[0] != 0) {
                    users.get(qr[0]).addProperty("bindWx", 1);
                    return tokenBean("", 0, 0, 1);
                }
                long id = user("wx:scan", "微信用户", "wx-openid-1", null, 1);
                return tokenBean(token(id), 0, 1, i(users.get(id), "bindWx"));
            }
            case "v100/login/mobile": {
                String mobile = p.getOrDefault("mobile", "");
                String sent = codes.get(mobile);
                if (sent == null || !sent.equals(p.get("code"))) throw new Fail("400", "验证码错误");
                codes.remove(mobile);
                String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
                long id = user("m:" + mobile, "用户" + tail, "", mobile, 0);
                return tokenBean(token(id), 0, 1, i(users.get(id), "bindWx"));
            }
            case "v100/login/getWechatLoginUrl": return qr(0);
            case "v101/user/bindWxUrl": return qr(uid);
            case "v101/product/list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("products")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("payUrl", "{base}exterior/h5/pay?productId=" + i(o, "productId") + "&token=" + token);
                    list.add(o);
                }
                return obj("productList", list);
            }
            case "v101/order/create": {
                JsonObject pr = find(cat.getAsJsonArray("products"), "productId", i(b, "productId"));
                return created(order(uid, 1, i(pr, "productId"), 0, 0, s(pr, "title"), Double.parseDouble(s(pr, "price")), ""));
            }
            case "v101/order/createTv": {
                JsonObject v = video(i(b, "tvId"));
                return created(order(uid, 2, 0, i(v, "tvId"), 0, s(v, "title"), d(v, "payFee"), ""));
            }
            case "v101/order/createGather": {
                JsonObject a = i(b, "gatherId") != 0 ? find(cat.getAsJsonArray("albums"), "gatherId", i(b, "gatherId")) : album(i(b, "tvId"));
                return created(order(uid, 3, 0, i(b, "tvId"), i(a, "gatherId"), s(a, "name"), d(a, "price"), ""));
            }
            case "v102/order/list": {
                List<JsonObject> mine = new ArrayList<>();
                for (int k = orders.size() - 1; k >= 0; k--) if (orders.get(k).get("userId").getAsLong() == uid) mine.add(orders.get(k));
                JsonArray list = new JsonArray();
                for (JsonObject o : page(mine, num(p, "page"), num(p, "pageSize"))) {
                    String fee = String.format(Locale.ROOT, "%.2f", d(o, "fee"));
                    list.add(obj("payFee", fee, "payTime", isPaid(o) ? s(o, "payTime") : "未支付",
                            "payType", new String[]{"", "VIP", "单片付费", "合辑付费"}[i(o, "kind")], "title", s(o, "title"),
                            "totalFee", fee, "tradeNo", s(o, "tradeNo"), "vipEndTime", endTime(o), "orderType", i(o, "kind")));
                }
                return obj("qrcode", "{base}img/order-qr.png", "orderList", list, "tips", "订单问题请联系客服 " + s(cat.getAsJsonObject("vars"), "tel"));
            }
            case "v102/order/item": {
                JsonObject o = null;
                for (JsonObject x : orders) if (x.get("userId").getAsLong() == uid && s(x, "tradeNo").equals(p.get("tradeNo"))) o = x;
                if (o == null) throw new Fail("404", "订单不存在");
                JsonArray list = new JsonArray();
                for (JsonObject v : orderVideos(o)) list.add(obj("tvId", i(v, "tvId"), "title", s(v, "title"), "coverImg", s(v, "coverImg"), "endTime", endTime(o)));
                return obj("orderItemList", list);
            }
            case "v101/order/payCheck": return obj("isPay", isPaidKey(p.getOrDefault("uuid", "")) ? 1 : 0);
            case "v102/product/gather": {
                JsonObject a = album(num(p, "tvId"));
                JsonArray tvList = new JsonArray();
                for (JsonElement t : a.getAsJsonArray("tvIds")) {
                    JsonObject v = video(t.getAsInt());
                    tvList.add(obj("tvId", i(v, "tvId"), "title", s(v, "title"), "coverImg", s(v, "coverImg"), "endTime", ""));
                }
                return obj("gatherList", obj("name", s(a, "name"), "desc", s(a, "desc"), "validTime", seconds(i(a, "validTime")),
                        "marketPrice", cents(d(a, "marketPrice")), "price", cents(d(a, "price")),
                        "payUrl", "{base}exterior/h5/pay?gatherId=" + i(a, "gatherId") + "&token=" + token, "tvCount", tvList.size(),
                        "gatherId", i(a, "gatherId"), "tvList", tvList));
            }
            case "v100/product/tv": {
                JsonObject v = video(num(p, "tvId"));
                JsonObject ag = cat.getAsJsonObject("vars").getAsJsonObject("agreement");
                return obj("productItem", obj("desc", s(v, "payDesc").isEmpty() ? s(v, "desc") : s(v, "payDesc"),
                        "imageUrl", s(v, "coverImg"), "leftBgImg", s(v, "selectCover"),
                        "markedPrice", String.valueOf(d(v, "originFee")), "price", String.valueOf(d(v, "payFee")),
                        "qrcode", "{base}img/qr-" + i(v, "tvId") + ".png?token=" + token, "videoUrl", mediaUrl(v, firstEpisode(v), "720"),
                        "buysTreaty", s(ag, "member"), "serviceTreaty", s(ag, "service"), "priceTreaty", s(ag, "renew"),
                        "tip", i(v, "validTime") > 0 ? "购买后" + i(v, "validTime") + "天内有效" : null, "tipTag", null));
            }
            case "v101/collect/list": {
                List<JsonObject> list = new ArrayList<>();
                for (int tv : newestFirst(collects.get(uid))) list.add(historyItem(videos.get(tv), uid));
                return obj("collects", page(list, num(p, "page"), num(p, "pageSize")), "historyList", null);
            }
            case "v101/history/list": {
                List<JsonObject> list = new ArrayList<>();
                for (int tv : newestFirst(history.get(uid))) list.add(historyItem(videos.get(tv), uid));
                return obj("collects", null, "historyList", page(list, num(p, "page"), num(p, "pageSize")));
            }
            case "v101/collect/add": {
                video(i(b, "tvId"));
                collects.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(i(b, "tvId"), System.currentTimeMillis());
                return new JsonObject();
            }
            case "v101/collect/del": {
                LinkedHashMap<Integer, Long> c = collects.get(uid);
                if (c != null) c.remove(i(b, "tvId"));
                return new JsonObject();
            }
            case "v101/user/info":
            case "v100/user/guestInfo": return obj("userinfo", uid == null ? guest() : users.get(uid));
            case "v100/user/activeCode":
                log("activation code \"" + s(b, "code") + "\" refused (licence stand-in)");
                throw new Fail("400", "激活码无效");
            case "v101/user/unbindWx":
                users.get(uid).addProperty("bindWx", 0);
                return new JsonObject();
            case "v100/user/set": {
                JsonObject u = users.get(uid);
                for (String k : new String[]{"dayWatchTime", "singleStopTime", "singleWatchTime", "birthday", "sex"})
                    if (b.has(k) && !b.get(k).isJsonNull()) u.add(k, b.get(k));
                if (b.has("birthday") && s(b, "birthday").matches("\\d+")) {
                    LocalDate born = new Date(Long.parseLong(s(b, "birthday")) * 1000).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                    u.addProperty("age", Period.between(born, LocalDate.now()).getYears() + "岁");
                }
                return new JsonObject();
            }
            case "v100/article/type": {
                JsonObject a = cat.getAsJsonObject("articles").deepCopy();
                a.remove("contents");
                return obj("articleTypes", a);
            }
            case "v100/article/content": {
                JsonObject c = find(cat.getAsJsonObject("articles").getAsJsonArray("contents"), "contentId", num(p, "contentId"));
                JsonArray rec = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("tvIds")) rec.add(recommend(video(t.getAsInt())));
                return obj("contents", obj("content", s(c, "content"), "title", s(c, "title"), "problemList", c.get("problemList"),
                        "recommendList", List.of(obj("title", "推荐视频", "list", rec))));
            }
            default:
                log("unknown endpoint " + ep);
                throw new Fail("404", "no such endpoint: " + ep);
        }
    }

    // ---------------------------------------------------------------- catalog views

    private JsonObject block(JsonObject b, Long uid) {
        String id = "b" + i(b, "blockId");
        JsonArray list = new JsonArray();
        if (b.has("items")) for (JsonElement e : b.getAsJsonArray("items")) list.add(fill(e.getAsJsonObject().deepCopy()));
        if (b.has("tvIds")) for (JsonElement t : b.getAsJsonArray("tvIds")) list.add(item(video(t.getAsInt()), id, uid, b.has("episodes")));
        String source = s(b, "source");
        Map<Integer, ?> own = source.equals("collects") ? collects.get(uid) : source.equals("history") ? history.get(uid) : null;
        if (uid != null && own != null) for (int tv : newestFirst(own)) list.add(item(videos.get(tv), id, uid, false));
        JsonObject o = obj("blockId", i(b, "blockId"), "list", list, "showType", i(b, "showType"), "title", s(b, "title"),
                "titleColor", "#FFFFFF", "titleIcon", null);
        if (source.equals("user")) {
            o.add("userinfo", uid == null ? guest() : users.get(uid));
            o.add("census", census(uid));
            o.add("recommend", b.get("recommend"));
        }
        return o;
    }

    /** ItemBean of a catalog video; with episodes, its childList holds one Child per episode. */
    private JsonObject item(JsonObject v, String blockId, Long uid, boolean episodes) {
        int tv = i(v, "tvId");
        JsonArray eps = v.getAsJsonArray("episodes");
        JsonArray children = new JsonArray();
        for (JsonElement e : eps) {
            JsonObject ep = e.getAsJsonObject();
            children.add(obj("blockId", "c" + i(ep, "episodeId"), "childList", new JsonArray(), "images", images(v),
                    "jumpConfig", jump(tv), "markType", 0, "subtitle", s(v, "subtitle"), "title", s(ep, "title"),
                    "totalEpisode", String.valueOf(eps.size()), "episodeId", i(ep, "episodeId"), "tvId", tv, "selected", false));
        }
        JsonObject rec = record(uid, tv);
        return obj("blockId", blockId + "-" + tv, "childList", episodes ? children : null, "images", images(v),
                "jumpConfig", jump(tv), "markType", s(v, "markType"), "subtitle", s(v, "subtitle"), "title", s(v, "title"),
                "childTitle", s(v, "childTitle"), "isShowVip", i(v, "feeMode") == 1 ? 1 : 0,
                "totalEpisode", String.valueOf(eps.size()), "type", i(v, "type"), "feeMode", i(v, "feeMode"),
                "episodes", rec == null ? null : episodesTime(v, rec), "tvId", tv, "episodeId", rec == null ? 0 : i(rec, "episodeId"),
                "viewingTime", i(v, "duration"), "watchTime", rec == null ? 0 : i(rec, "watchTime"), "selected", false,
                "tags", v.get("tags"), "actors", v.get("actors"), "coverImg", s(v, "coverImg"), "titleImg", "");
    }

    /** Fills a hand-written catalog item up to every field ItemBean declares. */
    private static JsonObject fill(JsonObject o) {
        JsonObject d = obj("blockId", "", "childList", null, "images", obj("cover", s(o, "coverImg"), "selectCover", null),
                "jumpConfig", "", "markType", "", "subtitle", "", "title", "", "childTitle", "", "isShowVip", 0,
                "totalEpisode", "", "type", 0, "feeMode", 0, "tvId", 0, "episodeId", 0, "viewingTime", 0, "watchTime", 0,
                "selected", false, "tags", new JsonArray(), "actors", new JsonArray(), "coverImg", "", "titleImg", "");
        for (Map.Entry<String, JsonElement> e : d.entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        if (s(o, "coverImg").isEmpty()) o.addProperty("coverImg", s(o.getAsJsonObject("images"), "cover"));
        return o;
    }

    private JsonObject detail(JsonObject v, Long uid) {
        int tv = i(v, "tvId");
        boolean owned = owns(uid, tv);
        JsonArray eps = new JsonArray();
        int n = 0;
        for (JsonElement e : v.getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            eps.add(obj("blockId", "e" + i(ep, "episodeId"), "currentNum", ++n, "episodeId", i(ep, "episodeId"),
                    "episodeTitle", s(ep, "title"), "isVip", i(ep, "isVip"), "isPay", owned ? 0 : i(ep, "isPay"),
                    "isSelected", false, "coverImg", s(v, "coverImg")));
        }
        JsonObject rec = record(uid, tv);
        LinkedHashMap<Integer, Long> c = uid == null ? null : collects.get(uid);
        JsonObject gather = null;
        for (JsonElement a : cat.getAsJsonArray("albums")) if (a.getAsJsonObject().getAsJsonArray("tvIds").contains(v.get("tvId"))) gather = a.getAsJsonObject();
        boolean inAlbum = gather != null && i(v, "feeMode") == 3; // an album's title is priced as its album
        JsonObject tvDetail = obj("beforeEndTime", 0, "category", s(v, "category"), "coverImg", s(v, "coverImg"),
                "desc", s(v, "desc"), "episodeList", eps, "isBefore", 0, "isCollect", c != null && c.containsKey(tv) ? 1 : 0,
                "isVip", i(v, "feeMode") == 1 ? 1 : 0, "feeMode", i(v, "feeMode"),
                "isPay", (i(v, "feeMode") == 2 || i(v, "feeMode") == 3) && !owned ? 1 : 0,
                "region", s(v, "region"), "releaseTime", i(v, "releaseTime"), "score", d(v, "score"), "slogan", s(v, "subtitle"),
                "title", s(v, "title"), "tvId", tv, "type", i(v, "type"), "viewingTime", i(v, "duration"),
                "tags", v.get("tags"), "ageTags", v.get("ageTags"),
                "lastRecords", rec == null ? null : obj("endTime", i(rec, "endTime"), "episodeId", i(rec, "episodeId")),
                "label", null, "actorList", v.get("actors"), "rcmList", null, "coverImg2", s(v, "selectCover"),
                "payFee", cents(inAlbum ? d(gather, "price") : d(v, "payFee")),
                "originFee", cents(inAlbum ? d(gather, "marketPrice") : d(v, "originFee")), "payDesc", s(v, "payDesc"),
                "gatherCount", gather == null ? 0 : gather.getAsJsonArray("tvIds").size(),
                "validTime", seconds(i(inAlbum ? gather : v, "validTime")),
                "mark", s(v, "markType"));
        JsonArray recs = new JsonArray();
        for (JsonObject o : others(tv)) recs.add(recommend(o));
        JsonArray topics = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            topics.add(obj("blockId", "tp" + i(t, "topicId"), "coverImg", s(t, "coverImg"), "jumpConfig", topicJump(t),
                    "title", s(t, "title"), "topicId", i(t, "topicId")));
        }
        return obj("recommendList", recs, "topicList", topics, "tvDetail", tvDetail, "rcmList", recs);
    }

    private JsonObject play(int tv, int episodeId, Long uid) {
        JsonObject v = videos.get(tv);
        if (v == null) throw new Fail("5000", "影片不存在");
        JsonObject ep = episodeId == 0 ? firstEpisode(v) : null;
        for (JsonElement e : v.getAsJsonArray("episodes")) if (i(e.getAsJsonObject(), "episodeId") == episodeId) ep = e.getAsJsonObject();
        if (ep == null) throw new Fail("5001", "剧集不存在");
        boolean vipLocked = i(ep, "isVip") == 1; // the stub never grants VIP
        boolean payLocked = i(ep, "isPay") == 1 && !owns(uid, tv);
        boolean trial = false;
        if (vipLocked || payLocked) {
            if (i(v, "tryTime") <= 0) throw new Fail(vipLocked ? "5002" : i(v, "feeMode") == 2 ? "5003" : "5004", "需要购买");
            trial = true;
        }
        // viewingTime: the episode's length in seconds, the one the player stand-in plays
        return obj("plays", List.of(path(v, ep, "720", 1280, 720, "高清"), path(v, ep, "1080", 1920, 1080, "超清")),
                "isTry", trial, "tryTime", trial ? i(v, "tryTime") : 0, "payType", i(v, "feeMode"),
                "viewingTime", com.ixvavel.playercore.YstVideoView.NOMINAL_DURATION / 1000);
    }

    private JsonObject path(JsonObject v, JsonObject ep, String dpi, int w, int h, String name) {
        return obj("dpi", dpi, "language", 1, "originHeight", h, "originWidth", w, "url", mediaUrl(v, ep, dpi),
                "isSelected", false, "name", name);
    }

    private static String mediaUrl(JsonObject v, JsonObject ep, String dpi) {
        return "{base}media/" + i(v, "tvId") + "/" + i(ep, "episodeId") + "-" + dpi + ".mp4";
    }

    private JsonObject search(String keyword, int page, int size) {
        String[] parts = keyword.split("&");
        String kw = parts.length == 0 ? "" : parts[0].trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            boolean ok = s(v, "title").toLowerCase(Locale.ROOT).contains(kw);
            for (int k = 1; k < parts.length && ok; k++) ok = allTag(parts[k]) || v.getAsJsonArray("tags").contains(new JsonPrimitive(parts[k]));
            if (ok) hits.add(v);
        }
        return searchPage(hits, page, size);
    }

    /** A search tag of id 0 ("全部") narrows nothing. */
    private boolean allTag(String name) {
        for (JsonElement g : cat.getAsJsonObject("searchTags").getAsJsonArray("search_tag"))
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tags"))
                if (s(t.getAsJsonObject(), "name").equals(name)) return i(t.getAsJsonObject(), "id") == 0;
        return false;
    }

    private JsonObject filter(Map<String, String> p) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            boolean ok = true;
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().equals("page") || e.getKey().equals("size") || e.getValue().isEmpty() || e.getValue().equals("0")) continue;
                ok &= s(v.getAsJsonObject("filter"), e.getKey()).equals(e.getValue());
            }
            if (ok) hits.add(v);
        }
        return searchPage(hits, num(p, "page"), num(p, "size"));
    }

    private JsonObject searchPage(List<JsonObject> hits, int page, int size) {
        JsonArray list = new JsonArray();
        for (JsonObject v : page(hits, page, size))
            list.add(obj("tvId", i(v, "tvId"), "title", s(v, "title"), "type", i(v, "type"), "feeMode", i(v, "feeMode"),
                    "coverImg", s(v, "coverImg"), "episodeCount", v.getAsJsonArray("episodes").size(), "jumpConfig", jump(i(v, "tvId"))));
        return obj("list", list);
    }

    private JsonObject topic(int topicId, Long uid) {
        JsonObject t = find(cat.getAsJsonArray("topics"), "topicId", topicId);
        JsonArray list = new JsonArray();
        if (s(t, "shape").equals("blocks")) {
            for (JsonElement e : t.getAsJsonArray("blocks")) list.add(block(e.getAsJsonObject(), uid));
        } else {
            for (JsonElement e : t.getAsJsonArray("tvIds")) {
                JsonObject v = video(e.getAsInt());
                list.add(obj("blockId", "t" + topicId + "-" + i(v, "tvId"), "title", s(v, "title"), "coverImg", s(v, "coverImg"),
                        "tvId", i(v, "tvId"), "jumpConfig", jump(i(v, "tvId")), "isShowVip", i(v, "feeMode") == 1 ? 1 : 0,
                        "totalEpisode", String.valueOf(v.getAsJsonArray("episodes").size())));
            }
        }
        return obj("blockList", list, "topicId", topicId, "coverImg", s(t, "coverImg"), "bgColor", s(t, "bgColor"));
    }

    private JsonObject historyItem(JsonObject v, Long uid) {
        JsonObject rec = record(uid, i(v, "tvId"));
        int n = v.getAsJsonArray("episodes").size();
        return obj("blockId", "h" + i(v, "tvId"), "coverImg", s(v, "coverImg"),
                "episodes", rec == null ? obj("completeEpisode", 0, "currentEpisode", 1, "totalEpisode", n) : episodesTime(v, rec),
                "historyId", i(v, "tvId"), "isPay", (i(v, "feeMode") == 2 || i(v, "feeMode") == 3) && !owns(uid, i(v, "tvId")) ? 1 : 0,
                "isVip", i(v, "feeMode") == 1 ? 1 : 0, "jumpConfig", jump(i(v, "tvId")), "title", s(v, "title"),
                "tvId", i(v, "tvId"), "type", i(v, "type"), "markType", s(v, "markType"), "viewingTime", i(v, "duration"),
                "watchTime", rec == null ? 0 : i(rec, "watchTime"), "totalEpisode", String.valueOf(n));
    }

    private static JsonObject episodesTime(JsonObject v, JsonObject rec) {
        JsonArray eps = v.getAsJsonArray("episodes");
        int current = 1;
        for (int k = 0; k < eps.size(); k++) if (i(eps.get(k).getAsJsonObject(), "episodeId") == i(rec, "episodeId")) current = k + 1;
        return obj("completeEpisode", current, "currentEpisode", current, "totalEpisode", eps.size());
    }

    private static JsonObject recommend(JsonObject v) {
        return obj("blockId", "r" + i(v, "tvId"), "coverImg", s(v, "coverImg"), "jumpConfig", jump(i(v, "tvId")),
                "title", s(v, "title"), "tvId", i(v, "tvId"), "episodeId", 0, "isVip", i(v, "feeMode") == 1 ? 1 : 0,
                "images", images(v), "markType", s(v, "markType"), "feeMode", i(v, "feeMode"));
    }

    /** Minutes watched per weekday of this week, from the user's play records. */
    private JsonObject census(Long uid) {
        long[] seconds = new long[7];
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (JsonObject r : playRecords) {
            if (uid == null || r.get("userId").getAsLong() != uid) continue;
            LocalDate day = new Date(r.get("time").getAsLong()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(monday)) seconds[day.getDayOfWeek().getValue() - 1] += i(r, "watchTime");
        }
        JsonArray weeks = new JsonArray();
        for (int k = 0; k < 7; k++) weeks.add(obj("name", WEEK[k], "value", seconds[k] / 60.0));
        return obj("weeks", weeks, "title", "本周观看时长（分钟）");
    }

    private static JsonObject images(JsonObject v) {
        return obj("cover", s(v, "coverImg"), "selectCover", s(v, "selectCover"));
    }

    private static String jump(int tv) {
        return "ixvavel://playDetail?tvId=" + tv;
    }

    private static String topicJump(JsonObject t) {
        return (s(t, "shape").equals("blocks") ? "ixvavel://topicOne?topicId=" : "ixvavel://topicTwo?topicId=") + i(t, "topicId");
    }

    private JsonObject video(int tv) {
        JsonObject v = videos.get(tv);
        if (v == null) throw new Fail("404", "影片不存在");
        return v;
    }

    private static JsonObject firstEpisode(JsonObject v) {
        return v.getAsJsonArray("episodes").get(0).getAsJsonObject();
    }

    private List<JsonObject> others(int tv) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) if (i(v, "tvId") != tv && list.size() < 6) list.add(v);
        return list;
    }

    private JsonObject album(int tv) {
        for (JsonElement a : cat.getAsJsonArray("albums"))
            for (JsonElement t : a.getAsJsonObject().getAsJsonArray("tvIds")) if (t.getAsInt() == tv) return a.getAsJsonObject();
        throw new Fail("404", "该影片不属于合辑");
    }

    private static JsonObject find(JsonArray array, String key, int id) {
        for (JsonElement e : array) if (i(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        throw new Fail("404", key + " " + id + " 不存在");
    }

    private JsonObject record(Long uid, int tv) {
        LinkedHashMap<Integer, JsonObject> h = uid == null ? null : history.get(uid);
        return h == null ? null : h.get(tv);
    }

    private static List<Integer> newestFirst(Map<Integer, ?> map) {
        List<Integer> list = map == null ? new ArrayList<>() : new ArrayList<>(map.keySet());
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * (size <= 0 ? 18 : size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + (size <= 0 ? 18 : size)));
    }

    // ---------------------------------------------------------------- users, sign-in, orders

    private long user(String key, String nickname, String openid, String mobile, int bindWx) {
        Long id = userByKey.get(key);
        if (id != null) return id;
        long uid = nextUser++;
        users.put(uid, obj("birthday", "", "dayWatchTime", 0, "desc", "", "nickname", nickname.isEmpty() ? "用户" + uid : nickname,
                "openid", openid, "sex", 0, "singleStopTime", 0, "singleWatchTime", 0, "userId", uid, "vipEndTime", 0,
                "isVip", 0, "age", "", "avatar", "{base}img/avatar.png", "mobile", mobile, "bindWx", bindWx));
        userByKey.put(key, uid);
        return uid;
    }

    private static JsonObject guest() {
        return obj("birthday", "", "dayWatchTime", 0, "desc", "", "nickname", "游客", "openid", "", "sex", 0,
                "singleStopTime", 0, "singleWatchTime", 0, "userId", 0, "vipEndTime", 0, "isVip", 0, "age", "",
                "avatar", "", "mobile", null, "bindWx", 0);
    }

    private String token(long uid) {
        String t = "tk" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, uid);
        log("user " + uid + " signed in");
        return t;
    }

    private static JsonObject tokenBean(String token, int expire, int isLogin, int isBind) {
        return obj("token", token, "expire", expire, "isLogin", isLogin, "isBind", isBind);
    }

    /** A login (bindUser 0) or WeChat-binding QR; opening its URL stands for the phone's scan. */
    private JsonObject qr(long bindUser) {
        String ct = "qr" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        qrs.put(ct, new long[]{bindUser, 0});
        return obj("url", "{base}exterior/h5/qr?checkToken=" + ct, "checkToken", ct, "expire", 120);
    }

    private JsonObject order(Long uid, int kind, int productId, int tvId, int gatherId, String title, double fee, String uuid) {
        JsonObject o = obj("tradeNo", "T" + nextOrder++, "uuid", uuid, "userId", uid == null ? 0 : uid, "kind", kind,
                "productId", productId, "tvId", tvId, "gatherId", gatherId, "title", title, "fee", fee, "payTime", "");
        orders.add(o);
        log("order " + s(o, "tradeNo") + " created (" + title + ", unpaid)");
        return o;
    }

    private static JsonObject created(JsonObject o) {
        return obj("tradeNo", s(o, "tradeNo"), "productId", i(o, "productId"), "productName", s(o, "title"),
                "payFree", cents(d(o, "fee")), "payUrl", "{base}exterior/h5/pay?tradeNo=" + s(o, "tradeNo"),
                "returnUrl", "{base}exterior/h5/pay/return?tradeNo=" + s(o, "tradeNo"));
    }

    private boolean isPaid(JsonObject o) {
        return paid.contains(s(o, "tradeNo")) || (!s(o, "uuid").isEmpty() && paid.contains(s(o, "uuid")));
    }

    private boolean isPaidKey(String key) {
        if (paid.contains(key)) return true;
        for (JsonObject o : orders) if ((s(o, "tradeNo").equals(key) || s(o, "uuid").equals(key)) && isPaid(o)) return true;
        return false;
    }

    /** A paid single-title or album order of this user covering the title. */
    private boolean owns(Long uid, int tv) {
        if (uid == null) return false;
        for (JsonObject o : orders) {
            if (o.get("userId").getAsLong() != uid || !isPaid(o) || i(o, "kind") == 1) continue;
            for (JsonObject v : orderVideos(o)) if (i(v, "tvId") == tv) return true;
        }
        return false;
    }

    private List<JsonObject> orderVideos(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        if (i(o, "kind") == 3) for (JsonElement t : find(cat.getAsJsonArray("albums"), "gatherId", i(o, "gatherId")).getAsJsonArray("tvIds")) list.add(video(t.getAsInt()));
        else if (i(o, "kind") == 2) list.add(video(i(o, "tvId")));
        return list;
    }

    /** End of a paid title/album order's validity; VIP orders grant nothing, so theirs is empty. */
    private String endTime(JsonObject o) {
        if (!isPaid(o) || i(o, "kind") == 1 || s(o, "payTime").isEmpty()) return "";
        int days = i(o, "kind") == 3 ? i(find(cat.getAsJsonArray("albums"), "gatherId", i(o, "gatherId")), "validTime") : i(video(i(o, "tvId")), "validTime");
        return days <= 0 ? "" : LocalDate.parse(s(o, "payTime").substring(0, 10)).plusDays(days) + " 23:59:59";
    }

    // ---------------------------------------------------------------- pages and images

    private String page(String path, Map<String, String> p) {
        String title, text;
        JsonObject agreements = cat.getAsJsonObject("agreementText");
        if (path.startsWith(P + "h5/agreement/")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            title = "协议";
            text = agreements.has(name) ? s(agreements, name) : "协议不存在";
        } else if (path.equals(P + "h5/service/treaty")) {
            title = "客户服务";
            text = s(agreements, "service") + " 客服电话 " + s(cat.getAsJsonObject("vars"), "tel");
        } else if (path.equals(P + "h5/user/feedback")) {
            title = "问题反馈";
            text = "请描述遇到的问题（本页为测试用的桩页面，不提交任何内容）。";
        } else if (path.equals(P + "h5/qr")) {
            long[] qr = qrs.get(p.getOrDefault("checkToken", ""));
            if (qr != null) qr[1] = 1;
            title = "扫码";
            text = qr == null ? "二维码已失效" : qr[0] != 0 ? "已扫码，正在绑定微信" : "已扫码，电视端正在登录";
        } else if (path.equals(P + "h5/order/create") || path.equals(P + "h5/pay")) {
            title = "支付";
            text = payPage(p);
        } else {
            title = "页面不存在";
            text = path;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    /**
     * The phone's pay page: finds the order it names (its tradeNo, or its uuid and product: the VIP
     * page gives all its products one uuid) or creates it under the token's user; it stays unpaid
     * (no payment service).
     */
    private String payPage(Map<String, String> p) {
        String uuid = p.getOrDefault("uuid", "");
        String product = p.containsKey("tvId") ? "tvId" : p.containsKey("gatherId") ? "gatherId" : "productId";
        JsonObject o = null;
        for (JsonObject x : orders)
            if (s(x, "tradeNo").equals(p.get("tradeNo"))
                    || (!uuid.isEmpty() && s(x, "uuid").equals(uuid) && s(x, product).equals(p.get(product)))) o = x;
        if (o == null) {
            Long uid = tokens.get(p.getOrDefault("token", ""));
            if (p.containsKey("tvId")) {
                JsonObject v = video(num(p, "tvId"));
                o = order(uid, 2, 0, i(v, "tvId"), 0, s(v, "title"), d(v, "payFee"), uuid);
            } else if (p.containsKey("gatherId")) {
                JsonObject a = find(cat.getAsJsonArray("albums"), "gatherId", num(p, "gatherId"));
                o = order(uid, 3, 0, 0, i(a, "gatherId"), s(a, "name"), d(a, "price"), uuid);
            } else if (p.containsKey("productId")) {
                JsonObject pr = find(cat.getAsJsonArray("products"), "productId", num(p, "productId"));
                o = order(uid, 1, i(pr, "productId"), 0, 0, s(pr, "title"), Double.parseDouble(s(pr, "price")), uuid);
            } else {
                return "订单不存在";
            }
        }
        return "订单 " + s(o, "tradeNo") + "：" + s(o, "title") + " ￥" + String.format(Locale.ROOT, "%.2f", d(o, "fee"))
                + (isPaid(o) ? " 已支付" : " 待支付（测试用桩服务器，不收款）");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A plain placeholder: the one of that name under stubs/server/data (a wordless tile's, which
     * carries its title), else one solid colour, picked from the image's name.
     */
    private synchronized byte[] png(String name) {
        return pngs.computeIfAbsent(name, n -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = StubServer.class.getResourceAsStream(n)) {
                if (in != null) return in.readAllBytes();
                BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
                int rgb = COLOURS[Math.floorMod(n.hashCode(), COLOURS.length)];
                for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    /** A pay QR, 8 px a module, with no quiet zone as the app draws its own (the pages frame it in white). */
    private static byte[] qrPng(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, Map.of(EncodeHintType.MARGIN, 0));
            BufferedImage img = new BufferedImage(m.getWidth() * 8, m.getHeight() * 8, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++)
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, m.get(x / 8, y / 8) ? 0 : 0xFFFFFF);
            ImageIO.write(img, "png", out);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject loadCatalog() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub-catalog.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/data/stub-catalog.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    private static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int i(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static double d(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return Integer.parseInt(p.getOrDefault(k, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The app reads fees in hundredths of a yuan; the catalog keeps yuan. */
    private static int cents(double yuan) {
        return (int) Math.round(yuan * 100);
    }

    /** The app reads validity in seconds; the catalog keeps days. */
    private static int seconds(int days) {
        return days * 24 * 3600;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    private static void log(String line) {
        System.out.println("[stub server] " + line);
    }
}
