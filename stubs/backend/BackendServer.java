/*
 * Stands in for the app's backend servers, which can't be had: the news API under cns/app/v1/
 * (RetrofitService and StringRetrofitService, envelope {msgcode,message,data}), the user centre
 * under ucenter/api/user/ (flat {success,message,isRelogin,...}), the global-photo API
 * (cns/app/v1/globalPhoto/ and cns/app/v1/user/, {code,msg,data}), the feedback and behaviour
 * report hosts, and downloads of the files its data names. It listens on 127.0.0.1 and serves
 * from data.json and the state the calls change (Store).
 *
 * In-process: BackendServer.start() (port from -Dbackend.port, else any free one), baseUrl(),
 * stop(). By hand: java -cp target/classes:$(cat target/classpath.txt) backend.BackendServer 8080
 */
package backend;

import com.calbedor.bj.zxs.utils.AESUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Store.pub;
import static backend.Store.str;

public class BackendServer {
    static final String P = "cns/app/v1/", UC = "ucenter/api/user/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    enum Kind { V1, UC, XM, RAW }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Kind kind;
        final Handler handler;

        Route(String method, String path, Kind kind, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.kind = kind;
            this.handler = handler;
        }
    }

    /** A request: path groups, query and form fields, a JSON body, headers. */
    static final class Req {
        String method, path;
        String[] groups;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        com.sun.net.httpserver.Headers headers;

        String group(int i) {
            return groups[i];
        }

        String param(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> all(String key) {
            return params.getOrDefault(key, List.of());
        }

        int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A failure: msgcode for the news API, code for global photo; 8 = session unknown (relogin). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A whole response body, sent as is. */
    static final class Body {
        final String type;
        final byte[] bytes;
        int status = 200;

        Body(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        static Body json(JsonObject o) {
            return new Body("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static BackendServer running;
    private final HttpServer http;
    private final String base;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(base);
        routes();
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once per process (port from -Dbackend.port, else any free one). */
    public static BackendServer start() {
        return start(Integer.getInteger("backend.port", 0));
    }

    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port, e);
            }
        }
        return running;
    }

    public static synchronized BackendServer get() {
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        if (running == this) running = null;
    }

    /** Base of the news API (ApiConfig.dwBaseUrlMutable). */
    public String baseUrl() {
        return base;
    }

    /** Base of the user centre (ApiConfig.appUserApiUrlMutable). */
    public String userApiUrl() {
        return base + UC;
    }

    /** The data set being served (data.json as loaded); a change shows in the next answer. */
    public JsonObject data() {
        return store.data;
    }

    /** The reports received (usage, behaviour, diagnosis, web monitor), oldest first, one line each. */
    public List<String> reports() {
        synchronized (store) {
            return new ArrayList<>(store.actions);
        }
    }

    /** The SMS code last sent to a user name, as an SMS gateway's log would show it. */
    public String lastCheckCode(String userName) {
        synchronized (store) {
            return store.checkCodes.get(userName);
        }
    }

    /** The feedback messages received so far, in order (each with its form fields). */
    public List<JsonObject> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement at " + s.baseUrl() + " (user centre " + s.userApiUrl() + "); Ctrl-C stops it");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
        r.headers = ex.getRequestHeaders();
        parse(ex.getRequestURI().getRawQuery(), r.params);
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        String text = new String(in, StandardCharsets.UTF_8);
        if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
        } else if (type.contains("form-urlencoded")) {
            parse(text, r.params);
        } else if (type.contains("multipart/form-data")) {
            // each part's text under its name (the SDK's uploads: form fields and text files)
            for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) continue;
                String value = part.substring(head + 4);
                r.params.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        Body body;
        String tokenStatus = null;
        Route route = null;
        for (Route c : routes) {
            Matcher m = c.pattern.matcher(r.path);
            // HEAD answers the headers of the GET (download clients ask it for the length)
            if ((c.method.equals("*") || c.method.equals(r.method.equals("HEAD") ? "GET" : r.method)) && m.matches()) {
                route = c;
                r.groups = new String[m.groupCount() + 1];
                for (int i = 0; i <= m.groupCount(); i++) r.groups[i] = URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
                break;
            }
        }
        if (route == null) {
            JsonObject o = new JsonObject();
            o.addProperty("msgcode", 404);
            o.addProperty("message", "no such call: " + r.method + " /" + r.path);
            body = Body.json(o);
            body.status = 404;
        } else {
            body = answer(route, r);
            if (route.kind == Kind.V1 && !r.path.equals(P + "access_token")) tokenStatus = tokenStatus(r.headers.getFirst("accessToken"));
        }
        ex.getResponseHeaders().set("Content-Type", body.type);
        if (tokenStatus != null) ex.getResponseHeaders().set("tokenStatus", tokenStatus);
        if (r.method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.bytes.length));
            ex.sendResponseHeaders(body.status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(body.status, body.bytes.length == 0 ? -1 : body.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body.bytes);
        }
    }

    /**
     * What HttpResponseInterceptor expects: no header when no token is sent, "normal" for a token
     * this server issued, "refresh" for the guest placeholder the app stores before its first
     * fetch, "expired" for a token it never issued (the app then fetches one and resends).
     */
    private String tokenStatus(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) return null;
        if (store.knownAccessToken(accessToken)) return "normal";
        return accessToken.startsWith("init@") ? "refresh" : "expired";
    }

    private Body answer(Route route, Req r) {
        JsonObject o = new JsonObject();
        try {
            Object result = route.handler.handle(r);
            if (result instanceof Body) return (Body) result;
            JsonElement data = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
            switch (route.kind) {
                case V1:
                    o.addProperty("msgcode", 0);
                    o.addProperty("message", "success");
                    o.add("data", data);
                    return Body.json(o);
                case XM:
                    o.addProperty("code", 0);
                    o.addProperty("msg", "success");
                    o.add("data", data);
                    return Body.json(o);
                default:
                    o = data.getAsJsonObject();
                    if (!o.has("success")) o.addProperty("success", true);
                    if (!o.has("message")) o.addProperty("message", "成功");
                    if (!o.has("isRelogin")) o.addProperty("isRelogin", false);
                    return Body.json(o);
            }
        } catch (Fail f) {
            return fail(route.kind, f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return fail(route.kind, 500, "server error: " + e);
        }
    }

    private static Body fail(Kind kind, int code, String message) {
        JsonObject o = new JsonObject();
        if (kind == Kind.UC) {
            o.addProperty("success", false);
            o.addProperty("message", message);
            o.addProperty("isRelogin", code == 8);
        } else if (kind == Kind.XM) {
            o.addProperty("code", code);
            o.addProperty("msg", message);
        } else {
            o.addProperty("msgcode", code);
            o.addProperty("message", message);
        }
        Body body = Body.json(o);
        if (kind == Kind.RAW) body.status = 404;
        return body;
    }

    private static void parse(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void on(String method, String path, Kind kind, Handler h) {
        routes.add(new Route(method, path, kind, h));
    }

    private void get(String path, Handler h) {
        on("GET", P + path, Kind.V1, h);
    }

    private void post(String path, Handler h) {
        on("POST", P + path, Kind.V1, h);
    }

    private void userCentre(String path, Handler h) {
        on("*", UC + path, Kind.UC, h);
    }

    // ---- data helpers

    private JsonArray rows(Collection<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(store.row(o));
        return a;
    }

    private List<JsonObject> where(Predicate<JsonObject> filter) {
        return store.newsWhere(filter);
    }

    private static Predicate<JsonObject> in(String cname) {
        return o -> Store.inChannel(o, cname);
    }

    private static Predicate<JsonObject> is(String classify) {
        return o -> classify.equals(str(o, "classify"));
    }

    private JsonArray list(String key) {
        return store.data.getAsJsonArray(key).deepCopy();
    }

    private JsonObject obj(String key) {
        return store.data.getAsJsonObject(key).deepCopy();
    }

    private JsonObject item(String id) {
        JsonObject o = store.news.get(id);
        if (o == null) throw new Fail(1, "没有找到该内容");
        return o;
    }

    private static String siteType(String type) {
        switch (type) {
            case "df": return "difang";
            case "hm": return "huamei";
            case "qx": case "qiaoxiang": return "qiaox";
            case "zxcp": return "cnsproduct";
            case "ecns": return "ecnsproduct";
            default: return type;
        }
    }

    private JsonArray sites(String type) {
        JsonArray a = store.data.getAsJsonObject("sites").getAsJsonArray(siteType(type));
        return a == null ? new JsonArray() : a.deepCopy();
    }

    private List<JsonObject> allSites() {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : store.data.getAsJsonObject("sites").entrySet())
            for (JsonElement s : e.getValue().getAsJsonArray()) out.add(s.getAsJsonObject());
        return out;
    }

    private static boolean matches(JsonObject o, String word) {
        return !word.isEmpty() && (str(o, "title").contains(word) || str(o, "summary").contains(word) || str(o, "name").contains(word));
    }

    private static String text(String html) {
        return html.replaceAll("<[^>]+>", "").trim();
    }

    /** NewsContentEntity of an item, with its pictures and related items. */
    private JsonObject content(JsonObject o) {
        JsonObject c = store.row(o);
        String body = str(o, "body");
        c.addProperty("content", body);
        c.addProperty("contentNoTag", text(body));
        c.addProperty("cgid", str(o, "id"));
        c.addProperty("cmid", str(o, "id"));
        c.addProperty("cmtp", "yes");
        c.addProperty("sharePic", str(o, "picture"));
        c.addProperty("collectPic", str(o, "picture"));
        c.addProperty("collectTtl", str(o, "title"));
        c.addProperty("showRecommed", "yes");
        c.addProperty("showEditorPick", "no");
        c.addProperty("showAd", "yes");
        c.addProperty("isaq", o.has("like") ? "Y" : "N");
        for (JsonElement s : sites("hm")) if (Store.inChannel(o, str(s.getAsJsonObject(), "cname"))) c.addProperty("hmName", str(s.getAsJsonObject(), "cname"));
        JsonArray kws = new JsonArray();
        List<String> words = new ArrayList<>();
        if (o.has("kw")) for (JsonElement k : o.getAsJsonArray("kw")) {
            JsonObject kw = new JsonObject();
            kw.addProperty("keyword", k.getAsString());
            kws.add(kw);
            words.add(k.getAsString());
        }
        c.add("keywords", kws);
        c.addProperty("keyword", String.join(",", words));
        JsonArray pics = new JsonArray();
        if (o.has("pics")) for (JsonElement p : o.getAsJsonArray("pics")) {
            JsonObject d = new JsonObject();
            d.addProperty("src", p.getAsJsonArray().get(0).getAsString());
            d.addProperty("alt", p.getAsJsonArray().get(1).getAsString());
            d.addProperty("paging", "");
            d.addProperty("titlePic", "");
            d.addProperty("picCount", String.valueOf(o.getAsJsonArray("pics").size()));
            pics.add(d);
        }
        c.add("dataPics", pics);
        c.addProperty("picCount", pics.size());
        c.add("dataExtend", rows(related(o, 3)));
        return c;
    }

    private List<JsonObject> related(JsonObject o, int max) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : where(n -> n != o && "zw".equals(str(n, "classify")))) {
            boolean shared = false;
            for (JsonElement ch : o.getAsJsonArray("ch")) shared |= Store.inChannel(n, ch.getAsString());
            if (shared && out.size() < max) out.add(n);
        }
        return out;
    }

    /** XinWenTopsLunBoBean rows of items with pictures. */
    private JsonArray tops(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items.subList(0, Math.min(3, items.size()))) {
            JsonObject t = store.row(o);
            t.addProperty("imgUrl", str(o, "picture"));
            t.addProperty("docid", str(o, "id"));
            a.add(t);
        }
        return a;
    }

    /** Video rows as the video lists read them: each with its (here empty) group of related videos. */
    private static JsonArray videoRows(JsonArray a) {
        for (JsonElement e : a) e.getAsJsonObject().add("list", new JsonArray());
        return a;
    }

    private JsonObject liveRow(JsonObject l) {
        JsonObject o = pub(l);
        o.remove("dataLivs");
        o.addProperty("shareTitle", str(l, "title"));
        o.addProperty("shrPic", str(l, "picture"));
        o.addProperty("collectPic", str(l, "picture"));
        return o;
    }

    private JsonArray lives(Predicate<JsonObject> filter) {
        JsonArray a = new JsonArray();
        for (JsonObject l : store.lives.values()) if (filter.test(l)) a.add(liveRow(l));
        return a;
    }

    /** Live series: each with its number of lives (totalNum) and share fields. */
    private JsonArray liveTopics() {
        JsonArray a = list("liveTopics");
        for (JsonElement e : a) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("totalNum", String.valueOf(lives(l -> str(t, "id").equals(str(l, "liveTopicId"))).size()));
            t.addProperty("shareTitle", str(t, "title"));
            t.addProperty("shrPic", str(t, "picture"));
        }
        return a;
    }

    /** A list page with nothing in it is answered "no data" (msgcode 1), which ends the app's paging. */
    private static JsonArray some(JsonArray a) {
        if (a.size() == 0) throw new Fail(1, "暂无数据");
        return a;
    }

    private JsonObject topic(String id) {
        JsonObject t = store.topics.get(id);
        if (t == null) throw new Fail(1, "没有找到该专题");
        return t;
    }

    private List<JsonObject> columnItems(JsonObject column) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : column.getAsJsonArray("items")) if (store.news.containsKey(id.getAsString())) out.add(store.news.get(id.getAsString()));
        return out;
    }

    private Store.User session(Req r) {
        Store.User u = store.session(r.param("token"));
        if (u == null) throw new Fail(8, "登录状态已失效，请重新登录");
        return u;
    }

    private static JsonObject loginEntity(Store.User u, String token, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("token", token);
        d.addProperty("userName", u.userName == null ? "" : u.userName);
        d.addProperty("nickName", u.nickName);
        d.addProperty("headImg", u.headImg);
        d.addProperty("telephone", u.telephone);
        d.addProperty("phoneAccount", u.telephone.isEmpty() ? "" : u.userName);
        d.addProperty("isTelephoneBinding", u.telephone.isEmpty() ? "no" : "yes");
        d.addProperty("soleCode", u.id);
        d.addProperty("sex", u.sex);
        d.addProperty("birthday", u.birthday);
        for (String type : new String[]{"qq", "wechat", "weibo"}) {
            String[] a = u.accounts.get(type);
            d.addProperty(type + "Account", a == null ? "" : a[0]);
            d.addProperty(type + "Name", a == null ? "" : a[1]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("data", d);
        return o;
    }

    private JsonObject login(Store.User u, String message) {
        return loginEntity(u, store.login(u), message);
    }

    private static JsonObject msg(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static String userName(String phone, String countryCode) {
        return phone.contains("-") ? phone : (countryCode.isEmpty() ? "86" : countryCode.replace("+", "")) + "-" + phone;
    }

    /** The global-photo user: a user-centre token in accessToken / Authorization, else "guest". */
    private String photoUser(Req r) {
        for (String h : new String[]{"Authorization", "accessToken", "token"}) {
            String v = r.headers.getFirst(h);
            Store.User u = v == null ? null : store.session(v.replaceFirst("^Bearer ", ""));
            if (u != null) return u.id;
        }
        return "guest";
    }

    static String aes(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AESUtils.aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- the calls

    private void routes() {
        // config
        get("channel_list", r -> list("channels"));
        get("basic_configuration", r -> obj("basic"));
        get("access_token", r -> aes(store.issueAccessToken()));
        get("version", r -> obj("version"));
        get("update_box", r -> obj("updateBox"));
        get("open_screen_ad", r -> list("splashAds"));
        get("popup_operation", r -> obj("popup"));
        get("activity_entrance", r -> obj("entrance"));
        get("domain_name_list", r -> list("domains"));
        get("skin_list/{version}", r -> list("skins"));
        get("phone_attribution", r -> obj("phoneAttr"));
        get("help_list", r -> list("help"));
        get("feedback_category_list", r -> {
            JsonArray a = list("feedbackCategories");
            for (JsonElement e : a) e.getAsJsonObject().addProperty("isParent", true);
            return a;
        });
        get("area_allowed_push_list", r -> list("areasPush"));

        // channels
        get("sub_channel_list/{channel}", r -> {
            JsonArray a = store.data.getAsJsonObject("subChannels").getAsJsonArray(r.group(1));
            return a == null ? new JsonArray() : a.deepCopy();
        });
        get("area_channel_list/{type}", r -> sites(r.group(1)));
        // the older screens' city list (AppConstant.ZXS_NEWS_AREA_CHANNEL_URL)
        on("GET", "news/getAreaChannel.json", Kind.V1, r -> sites("difang"));
        get("area_sub_channel_list/{type}/{cname}", r -> list("siteSubChannels"));
        get("ecns_sub_channel_list", r -> list("ecnsSubChannels"));
        get("video_channel_list", r -> list("videoChannels"));

        // lists
        get("news_list/dy", r -> {
            List<String> names = new ArrayList<>();
            for (String k : new String[]{"hmNames", "dfNames", "qxNames", "cnsNames", "ecnsNames"}) names.addAll(r.all(k));
            List<JsonObject> items = where(o -> names.stream().anyMatch(n -> Store.inChannel(o, n)));
            return some(rows(Store.page(items, r.intParam("pageIndex", 1), r.intParam("pageSize", 20))));
        });
        get("news_list/{cname}", r -> some(rows(Store.page(where(in(r.group(1))), r.intParam("pageIndex", 1), 10))));
        get("editor_pick_news_list", r -> some(rows(Store.page(where(o -> "yes".equals(str(o, "pick"))), r.intParam("pageIndex", 1), 10))));
        get("topic_list", r -> some(rows(Store.page(where(o -> is("zy").test(o) && !"yes".equals(str(o, "isEcns"))), r.intParam("pageIndex", 1), 10))));
        get("topic_list/cnsproduct", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement s : sites("cnsproduct"))
                for (JsonObject o : Store.page(where(o -> is("zy").test(o) && Store.inChannel(o, str(s.getAsJsonObject(), "cname"))), r.intParam("pageIndex", 1), 10)) {
                    JsonObject row = store.row(o);
                    row.addProperty("level", "1");
                    row.addProperty("inTopicList", "yes");
                    a.add(row);
                }
            return some(a);
        });
        get("sub_channel_news_list/{channel}", r -> some(rows(Store.page(where(in(r.group(1))), r.intParam("pageIndex", 1), 10))));
        get("creative_news_list/{cname}", r -> rows(Store.page(where(in(r.group(1))), 1, 10)));
        get("area_news_list/{cname}/{secname}", r -> some(rows(Store.page(where(in(r.group(1))), r.intParam("pageIndex", 1), 10))));
        get("top_pictures/{code}/{cname}", r -> tops(where(o -> Store.inChannel(o, r.group(2)) && !str(o, "picture").isEmpty())));
        get("site_dlf", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", "dlf-site");
            d.addProperty("classify", "zddlf");
            d.addProperty("dlfType", "general");
            d.addProperty("dlfTitle", "站点精选");
            d.addProperty("dlfShowMore", "no");
            // the sites themselves, typed as the card's tap routes them (df, hm, qx, zxcp), the logo as picture
            JsonArray a = new JsonArray();
            for (String type : new String[]{"df", "hm", "qx", "zxcp"})
                for (JsonElement e : sites(type)) {
                    e.getAsJsonObject().addProperty("type", type);
                    e.getAsJsonObject().addProperty("picture", str(e.getAsJsonObject(), "logo"));
                    a.add(e);
                }
            d.add("dlfList", a);
            return d;
        });
        get("concern_detail/{id}", r -> {
            for (JsonElement e : store.data.getAsJsonArray("concerns")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (!r.group(1).equals(str(d, "cnsMediaUnique"))) continue;
                d.add("newsList", rows(Store.page(where(in(str(d, "cname"))), r.intParam("pageIndex", 1), 10)));
                return d;
            }
            throw new Fail(1, "没有该媒体");
        });
        get("hotnews_list", r -> {
            List<JsonObject> items = where(o -> is("zw").test(o) && !"yes".equals(str(o, "isEcns")));
            items.sort(Comparator.comparingInt((JsonObject o) -> store.read(str(o, "id"), false)).reversed());
            return rows(Store.page(items, 1, 10));
        });
        get("hotnews_topic_list/{date}", r -> {
            String day = r.group(1).replaceAll("\\D", "");
            return rows(where(o -> is("hotnewszy").test(o) && str(o, "pubtime").replaceAll("\\D", "").startsWith(day)));
        });
        get("osmedia/{cname}", r -> {
            JsonObject site = null;
            for (JsonObject s : allSites()) if (str(s, "cname").equals(r.group(1))) site = s;
            if (site == null) throw new Fail(1, "没有该媒体");
            JsonObject d = new JsonObject();
            d.addProperty("name", str(site, "name"));
            d.addProperty("logo", str(site, "logo"));
            d.addProperty("bgurl", str(site, "logo"));
            d.addProperty("summary", str(site, "name"));
            d.addProperty("shareUrl", str(site, "shareUrl"));
            d.add("newsList", rows(Store.page(where(in(r.group(1))), r.intParam("pageIndex", 1), r.intParam("pageSize", 15))));
            return d;
        });
        get("ecns_news_list/{cname}", r -> some(rows(Store.page(where(in(r.group(1))), r.intParam("pageIndex", 1), 10))));
        get("ecns_topic_list", r -> some(rows(Store.page(where(o -> is("zy").test(o) && "yes".equals(str(o, "isEcns"))), r.intParam("pageIndex", 1), 10))));
        get("instant_news_list", r -> some(rows(Store.page(where(is("zw")), r.intParam("pageIndex", 1), 10))));

        // article
        for (String kind : new String[]{"content", "pictures", "ecns_content", "ecns_pictures"})
            get(kind + "/{id}", r -> {
                JsonObject o = item(r.group(1));
                store.read(r.group(1), true);
                return content(o);
            });
        // the older article parser (stringservice GetNewsContentApi): the story in data, its related rows beside it
        for (String kind : new String[]{"news_content", "news_picture"})
            get(kind + "/{id}", r -> {
                JsonObject o = item(r.group(1));
                store.read(r.group(1), true);
                JsonObject c = content(o);
                JsonObject body = new JsonObject();
                body.addProperty("msgcode", 0);
                body.addProperty("message", "success");
                body.add("dataRlvc", c.remove("dataExtend"));
                body.add("data", c);
                return Body.json(body);
            });
        // more related stories below an article; "time" carries the ids the page already shows
        get("abs_news_list/{absid}", r -> {
            List<String> shown = List.of(r.param("time").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : related(item(r.group(1)), Integer.MAX_VALUE)) if (!shown.contains(str(n, "id"))) out.add(n);
            return rows(out.subList(0, Math.min(5, out.size())));
        });
        get("event/{id}", r -> {
            for (JsonElement e : store.data.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject();
                if (!str(ev, "id").equals(r.group(1))) continue;
                JsonObject d = pub(ev);
                JsonArray modules = new JsonArray();
                for (JsonElement c : ev.getAsJsonArray("columns")) {
                    JsonObject m = pub(c.getAsJsonObject());
                    JsonArray list = rows(columnItems(c.getAsJsonObject()));
                    // a timeline row shows its item's title at its time
                    for (JsonElement i : list) {
                        i.getAsJsonObject().addProperty("showTitle", str(i.getAsJsonObject(), "title"));
                        i.getAsJsonObject().addProperty("showDate", str(i.getAsJsonObject(), "pubtime"));
                    }
                    m.add("list", list);
                    modules.add(m);
                }
                d.add("newsList", modules);
                return d;
            }
            throw new Fail(1, "没有找到该事件");
        });
        get("readcount/{classify}/{id}", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("readCount", String.valueOf(store.read(r.group(2), false)));
            return d;
        });
        post("readcount/{classify}/{id}", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("readCount", String.valueOf(store.read(r.group(2), true)));
            return d;
        });
        get("recommended_news_in_content/{classify}/{id}", r -> rows(related(item(r.group(2)), 5)));
        get("video_set_list/{id}", r -> rows(where(o -> is("sp").test(o) && !str(o, "id").equals(r.group(1)) && !"yes".equals(str(o, "isEcns")))));
        get("ad_in_content", r -> obj("contentAd"));
        get("likecount/{classify}/{id}", r -> likes(store.likes(r.group(1), r.group(2), 0, 0)));
        post("likecount/{classify}/{id}", r -> likes(store.likes(r.group(1), r.group(2), r.intParam("count", 0), r.intParam("discount", 0))));

        // topics
        get("topic/{id}", r -> {
            JsonObject t = topic(r.group(1));
            JsonObject d = pub(t);
            String pic = str(t, "banner");
            d.addProperty("bannerDft", pic);
            d.addProperty("picture", pic);
            d.addProperty("sharePic", pic);
            d.addProperty("collectPic", pic);
            d.addProperty("collectTtl", str(t, "title"));
            d.addProperty("shareTtl", str(t, "title"));
            d.addProperty("descTitle", str(t, "title"));
            d.addProperty("daohlTtl", str(t, "title"));
            d.addProperty("topicType", t.has("topicType") ? str(t, "topicType") : "general");
            d.addProperty("cmid", str(t, "id"));
            d.addProperty("shareUrl", base + "share/" + str(t, "id") + ".html");
            JsonArray cols = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("columns")) {
                JsonObject c = pub(e.getAsJsonObject());
                c.addProperty("exid", str(e.getAsJsonObject(), "id"));
                c.addProperty("isShow", "yes");
                c.addProperty("isShowTitle", "yes");
                c.addProperty("tabShareUrl", base + "share/" + str(t, "id") + ".html");
                c.add("list", rows(Store.page(columnItems(e.getAsJsonObject()), 1, 5)));
                cols.add(c);
            }
            d.add("newsList", cols);
            return d;
        });
        get("topic_more/{id}", r -> {
            JsonObject t = topic(r.group(1));
            for (JsonElement e : t.getAsJsonArray("columns")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "newstype").equals(r.param("newstype")) && !str(c, "id").equals(r.param("exid"))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("tabName", str(c, "colname"));
                d.addProperty("topicName", str(t, "title"));
                d.addProperty("sharePic", str(t, "banner"));
                d.add("list", some(rows(Store.page(columnItems(c), r.intParam("pageIndex", 1), 10))));
                return d;
            }
            throw new Fail(1, "没有该栏目");
        });
        get("ecns_topic/{id}", r -> {
            JsonObject t = topic(r.group(1));
            JsonObject d = pub(t);
            d.addProperty("picture", str(t, "banner"));
            d.addProperty("bannerBl", "1.78"); // the banner's width to height: files are 320 x 180
            d.addProperty("cmid", str(t, "id"));
            d.addProperty("shareUrl", base + "share/" + str(t, "id") + ".html");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("columns")) items.addAll(columnItems(e.getAsJsonObject()));
            d.add("newsList", rows(Store.page(items, r.intParam("pageIndex", 1), 10)));
            return d;
        });

        // video and pictures
        get("video_list/{cname}", r -> {
            JsonArray a = some(rows(Store.page(where(o -> is("sp").test(o) && Store.inChannel(o, r.group(1))), r.intParam("pageIndex", 1), 10)));
            for (JsonElement e : a) if (!e.getAsJsonObject().has("list")) e.getAsJsonObject().add("list", new JsonArray());
            return a;
        });
        get("ecns_video_list", r -> videoRows(some(rows(Store.page(where(o -> is("sp").test(o) && "yes".equals(str(o, "isEcns"))), r.intParam("pageIndex", 1), 10)))));
        get("picture_list", r -> some(rows(Store.page(where(o -> is("pic").test(o) && !"yes".equals(str(o, "isEcns"))), r.intParam("pageIndex", 1), 10))));
        get("ecns_picture_list", r -> some(rows(Store.page(where(o -> is("pic").test(o) && "yes".equals(str(o, "isEcns"))), r.intParam("pageIndex", 1), 10))));
        get("sublevel_news_list/{cname}/tp", r -> some(rows(Store.page(where(o -> is("pic").test(o) && Store.inChannel(o, r.group(1))), r.intParam("pageIndex", 1), 10))));
        get("sublevel_news_list/{cname}/sp", r -> videoRows(some(rows(Store.page(where(o -> is("sp").test(o) && Store.inChannel(o, r.group(1))), r.intParam("pageIndex", 1), 10)))));
        get("sublevel_news_list/{cname}/zb", r -> some(r.intParam("pageIndex", 1) > 1 ? new JsonArray() : lives(l -> Store.inChannel(l, r.group(1)))));

        // live
        get("live_list", r -> {
            JsonObject d = new JsonObject();
            boolean first = r.intParam("pageIndex", 1) <= 1;
            if (!first) throw new Fail(1, "暂无数据");
            d.add("live", lives(l -> !"js".equals(str(l, "status"))));
            d.add("wonderfulreview", new JsonArray());
            d.add("livetopic", liveTopics());
            d.add("review", lives(l -> "js".equals(str(l, "status"))));
            return d;
        });
        get("sub_live_list", r -> {
            JsonArray a = lives(l -> (r.param("status").isEmpty() || r.param("status").equals(str(l, "status")))
                    && (r.param("channel").isEmpty() || Store.inChannel(l, r.param("channel")))
                    && (r.param("zbtopic").isEmpty() || r.param("zbtopic").equals(str(l, "liveTopicId"))));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : a) all.add(e.getAsJsonObject());
            JsonArray out = new JsonArray();
            for (JsonObject o : Store.page(all, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))) out.add(o);
            return some(out);
        });
        get("live/{id}", r -> {
            JsonObject l = store.lives.get(r.group(1));
            if (l == null) throw new Fail(1, "没有找到该直播");
            JsonObject d = liveRow(l);
            d.add("dataLivs", l.getAsJsonArray("dataLivs").deepCopy());
            d.addProperty("readCount", String.valueOf(store.read(r.group(1), true)));
            d.addProperty("qiang", String.valueOf(store.likes("zb", r.group(1), 0, 0)[0]));
            d.addProperty("cmid", r.group(1));
            d.addProperty("livePicture", str(l, "picture"));
            d.addProperty("posterPicture", str(l, "picture"));
            d.addProperty("verticalLiveCover", str(l, "picture"));
            d.addProperty("isHideSharePoster", "no");
            if (!d.has("showBarrage")) d.addProperty("showBarrage", "n");
            d.add("relatedLives", lives(o -> o != l));
            return d;
        });
        get("live_room/{id}", r -> {
            JsonObject l = store.lives.get(r.group(1));
            if (l == null) throw new Fail(1, "没有找到该直播");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : l.getAsJsonArray("room")) posts.add(0, e.getAsJsonObject());
            JsonArray a = new JsonArray();
            for (JsonObject p : Store.page(posts, r.intParam("pageIndex", 1), 20)) {
                JsonObject o = pub(p);
                o.addProperty("status", str(l, "status"));
                a.add(o);
            }
            return some(a);
        });
        get("live_top", r -> {
            JsonObject d = new JsonObject();
            JsonArray channels = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("videoChannels")) {
                JsonObject c = e.getAsJsonObject();
                if ("zb".equals(str(c, "cname"))) channels.add(c.deepCopy());
            }
            d.add("channels", channels);
            d.add("preLive", lives(l -> "yg".equals(str(l, "status"))));
            JsonArray truns = new JsonArray();
            for (JsonElement e : lives(l -> "cydarex".equals(str(l, "status")))) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("imgUrl", str(t, "picture"));
                t.addProperty("isLive", "yes");
                truns.add(t);
            }
            d.add("newsTruns", truns);
            return d;
        });
        get("live_topic_review_list", r -> some(r.intParam("pageIndex", 1) <= 1 ? liveTopics() : new JsonArray()));

        // search
        get("search_list", r -> {
            String word = r.param("searchWord").trim();
            JsonObject d = new JsonObject();
            if ("live".equals(r.param("searchType"))) {
                JsonArray a = lives(l -> matches(l, word));
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : a) all.add(e.getAsJsonObject());
                JsonArray out = new JsonArray();
                for (JsonObject o : Store.page(all, r.intParam("pageIndex", 1), 10)) out.add(o);
                d.add("list", out);
            } else {
                // the tabs' search types: title only, or items of one kind
                String type = r.param("searchType");
                Predicate<JsonObject> kind = "title".equals(type) ? o -> str(o, "title").contains(word)
                        : "video".equals(type) ? is("sp") : "topic".equals(type) ? is("zy") : "picture".equals(type) ? is("pic") : o -> true;
                d.add("list", rows(Store.page(where(o -> matches(o, word) && kind.test(o)), r.intParam("pageIndex", 1), 10)));
            }
            JsonArray hm = new JsonArray(), zd = new JsonArray();
            for (JsonObject s : allSites()) if (matches(s, word)) (siteType(str(s, "code")).equals("huamei") ? hm : zd).add(s.deepCopy());
            d.add("hmList", hm);
            d.add("zdList", zd);
            return d;
        });
        get("search_hm_list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : allSites()) if (matches(s, r.param("word").trim())) {
                JsonObject o = s.deepCopy();
                o.addProperty("searchTxt", r.param("word"));
                a.add(o);
            }
            return a;
        });
        get("hot_words", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement w : store.data.getAsJsonArray("hotWords")) {
                JsonObject o = new JsonObject();
                o.addProperty("name", w.getAsString());
                a.add(o);
            }
            return a;
        });
        get("dlf_in_search", r -> {
            List<JsonObject> items = where(o -> is("zw").test(o) && !"yes".equals(str(o, "isEcns")));
            items.sort(Comparator.comparingInt((JsonObject o) -> store.read(str(o, "id"), false)).reversed());
            JsonObject d = new JsonObject();
            d.addProperty("id", "dlf-search");
            d.addProperty("dlfType", "general");
            d.addProperty("dlfTitle", "热门");
            d.addProperty("dlfShowMore", "no");
            d.addProperty("pubtime", Store.now());
            d.add("dlfList", rows(Store.page(items, 1, 3)));
            return d;
        });

        // favourites (the user is the user-centre id the app saved at login)
        get("collect_list/{user}", r -> {
            JsonArray a = new JsonArray();
            synchronized (store) {
                for (JsonObject c : Store.page(store.collects(r.group(1)), r.intParam("pageIndex", 1), 20)) a.add(c.deepCopy());
            }
            return a;
        });
        get("collect/{classify}/{id}", r -> collectState(r.param("user"), r.group(1), r.group(2)));
        post("collect/{classify}/{id}", r -> {
            knownUser(r.param("user"));
            if (!store.collect(r.param("user"), r.group(1), r.group(2), "Y".equals(r.param("isCollect")), "yes".equals(r.param("isEcns"))))
                throw new Fail(1, "没有找到该内容");
            return collectState(r.param("user"), r.group(1), r.group(2));
        });
        post("collect_multi", r -> {
            knownUser(r.param("user"));
            int n = 0;
            for (JsonElement e : JsonParser.parseString(r.param("json").isEmpty() ? "[]" : r.param("json")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                // as the app sends them (GsonUtils.toCollectJson): the item in "docid", isEcns as "yes" or "no"
                boolean ecns = "yes".equals(str(c, "isEcns"));
                if (store.collect(r.param("user"), str(c, "classify"), str(c, "docid"), !"N".equals(r.param("isCollect")), ecns)) n++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", n);
            return d;
        });

        // comments (CommentApi; its wrapper's calls are not declared yet, so these paths are this server's)
        get("comment_count/{contentId}", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("commentCount", String.valueOf(store.comments(r.group(1)).size()));
            return d;
        });
        get("comment_list/{contentId}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : Store.page(store.comments(r.group(1)), r.intParam("pageIndex", 1), r.intParam("pageSize", 20))) a.add(c.deepCopy());
            return a;
        });
        post("comment/{contentId}", r -> {
            if (r.param("content").trim().isEmpty()) throw new Fail(2, "评论内容不能为空");
            Store.User u = store.users.get(r.param("uid"));
            if (u == null) throw new Fail(8, "请先登录");
            return store.addComment(r.group(1), r.param("content").trim(), u.id, u.nickName, u.headImg, r.param("location"));
        });

        // push history: the pushed items grouped by day, newest day first
        get("history_push_news_list", r -> {
            Map<String, JsonArray> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonElement e : store.data.getAsJsonArray("pushHistory")) {
                String id = e.getAsString();
                JsonObject src = store.news.containsKey(id) ? store.news.get(id) : store.lives.get(id);
                if (src == null) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "classify", "pubtime", "isLink"}) o.addProperty(k, str(src, k));
                o.addProperty("subtitle", str(src, "summary"));
                days.computeIfAbsent(str(src, "pubtime").substring(0, 10), k -> new JsonArray()).add(o);
            }
            JsonArray a = new JsonArray();
            days.forEach((day, items) -> {
                JsonObject d = new JsonObject();
                d.addProperty("date", day);
                d.add("newsList", items);
                a.add(d);
            });
            return a;
        });

        // reports
        post("user_action", r -> report("user_action " + r.param("json")));
        post("network_diagnosis", r -> report("network_diagnosis " + r.params));
        on("POST", "newsportal/action/useraction", Kind.V1, r -> report("useraction " + r.param("data")));
        on("GET", "behavior/v1/NEWSPORTAL/{action}", Kind.V1, r -> report("behavior " + r.group(1) + " " + r.params));
        // the web monitor's upload: one stored report a page record (a line of its webviewlog file)
        on("POST", "sce/upload", Kind.RAW, r -> {
            for (String line : r.param("webviewlog").split("\n")) if (!line.isEmpty()) report("web_monitor " + line);
            return Body.json(new JsonObject());
        });
        on("POST", "ci/feedback/createbyapp", Kind.V1, r -> {
            if (r.param("message").trim().isEmpty()) throw new Fail(2, "反馈内容不能为空");
            JsonObject f = new JsonObject();
            r.params.forEach((k, v) -> f.addProperty(k, v.get(0)));
            f.addProperty("time", Store.now());
            synchronized (store) {
                store.feedback.add(f);
            }
            return f;
        });
        // AMap's forecast service: the stored forecast of the city (adcode) asked for
        on("GET", "v3/weather/weatherInfo", Kind.RAW, r -> {
            JsonObject o = new JsonObject();
            for (JsonElement f : list("weather")) {
                if (!str(f.getAsJsonObject(), "adcode").equals(r.param("city"))) continue;
                JsonArray forecasts = new JsonArray();
                forecasts.add(f);
                o.addProperty("status", "1");
                o.addProperty("count", "1");
                o.addProperty("info", "OK");
                o.addProperty("infocode", "10000");
                o.add("forecasts", forecasts);
                return Body.json(o);
            }
            o.addProperty("status", "0");
            o.addProperty("info", "INVALID_PARAMS");
            o.addProperty("infocode", "20000");
            Body body = Body.json(o);
            body.status = 400;
            return body;
        });

        userCentre();
        globalPhoto();
        files();
    }

    private JsonObject likes(int[] l) {
        JsonObject d = new JsonObject();
        d.addProperty("like", String.valueOf(l[0]));
        d.addProperty("dislike", String.valueOf(l[1]));
        return d;
    }

    private JsonObject collectState(String user, String classify, String id) {
        JsonObject d = new JsonObject();
        d.addProperty("isCollect", store.isCollected(user, classify, id) ? "Y" : "N");
        return d;
    }

    private void knownUser(String id) {
        synchronized (store) {
            if (!store.users.containsKey(id)) throw new Fail(2, "用户不存在");
        }
    }

    private JsonObject report(String line) {
        synchronized (store) {
            store.actions.add(line);
        }
        return new JsonObject();
    }

    private void userCentre() {
        userCentre("checkcode", r -> {
            if (r.param("userName").isEmpty()) throw new Fail(2, "请输入手机号");
            JsonObject o = msg("验证码已发送");
            o.addProperty("code", store.sendCheckCode(r.param("userName")));
            return o;
        });
        userCentre("verifycheckcode", r -> {
            if (!store.codeMatches(r.param("userName"), r.param("checkCode"))) throw new Fail(2, "验证码错误");
            return msg("验证成功");
        });
        userCentre("checkcodelogin", r -> {
            String name = r.param("userName");
            if (!store.codeMatches(name, r.param("checkCode"))) throw new Fail(2, "验证码错误");
            store.useCode(name);
            Store.User u = store.byName(name);
            if (u == null) u = store.newUser(name, "用户" + name.substring(Math.max(0, name.length() - 4)));
            return login(u, "登录成功");
        });
        userCentre("login", r -> {
            Store.User u = store.byName(r.param("userName"));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.param("password"))) throw new Fail(2, "用户名或密码错误");
            return login(u, "登录成功");
        });
        userCentre("register", r -> {
            String name = r.param("userName");
            if (!store.codeMatches(name, r.param("checkCode"))) throw new Fail(2, "验证码错误");
            if (store.byName(name) != null) throw new Fail(2, "该手机号已注册");
            if (r.param("password").isEmpty()) throw new Fail(2, "请输入密码");
            store.useCode(name);
            Store.User u = store.newUser(name, "用户" + name.substring(Math.max(0, name.length() - 4)));
            u.password = r.param("password");
            return login(u, "注册成功");
        });
        userCentre("forgetpwd", r -> {
            String name = r.param("userName");
            Store.User u = store.byName(name);
            if (!store.codeMatches(name, r.param("checkCode"))) throw new Fail(2, "验证码错误");
            if (u == null) throw new Fail(2, "该账号不存在");
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("password2"))) throw new Fail(2, "两次输入的密码不一致");
            store.useCode(name);
            u.password = r.param("password");
            return login(u, "密码已重置");
        });
        userCentre("changepwd", r -> {
            // after the SMS identification the app sends the new password and its confirmation
            Store.User u = session(r);
            if (r.param("password2").isEmpty()) throw new Fail(2, "请输入新密码");
            if (!r.param("password").equals(r.param("password2"))) throw new Fail(2, "两次输入的密码不一致");
            u.password = r.param("password2");
            return msg("密码修改成功");
        });
        userCentre("checkuser", r -> {
            // success: the name belongs to a cancelled account (LoginApi.unregister refuses it)
            synchronized (store) {
                if (!store.cancelled.contains(r.param("userName"))) throw new Fail(2, "该账号可以使用");
            }
            return msg("该账号已注销");
        });
        userCentre("checkbind", r -> {
            Store.User u = session(r);
            Store.User other = store.byName(r.param("userName"));
            if (other != null && other != u) throw new Fail(2, "该手机号已绑定其他账号");
            return msg("可以绑定");
        });
        userCentre("getuser", r -> {
            Store.User u = session(r);
            return loginEntity(u, r.param("token"), "成功");
        });
        userCentre("logout", r -> {
            session(r);
            store.logout(r.param("token"));
            return msg("已退出登录");
        });
        userCentre("changenick", r -> {
            Store.User u = session(r);
            if (!r.param("nickName").isEmpty()) u.nickName = r.param("nickName");
            if (!r.param("sex").isEmpty()) u.sex = r.param("sex");
            if (!r.param("birthday").isEmpty()) u.birthday = r.param("birthday");
            return loginEntity(u, r.param("token"), "修改成功");
        });
        userCentre("changeheadimg", r -> {
            Store.User u = session(r);
            byte[] img = Base64.getMimeDecoder().decode(r.param("headImg"));
            String name = "head_" + u.id + "_" + System.currentTimeMillis() + "_" + r.param("fileName").replaceAll("[^\\w.]", "");
            synchronized (uploads) {
                uploads.put(name, img);
            }
            u.headImg = base + "files/" + name;
            return loginEntity(u, r.param("token"), "头像已更新");
        });
        userCentre("userbinding", r -> {
            Store.User u = session(r);
            String type = r.param("accountType"), account = r.param("account");
            Store.User other = "phone".equals(type) ? store.byName(account) : store.byAccount(type, account);
            if (other != null && other != u) throw new Fail(2, "该账号已绑定其他用户");
            if ("phone".equals(type)) {
                u.userName = account;
                u.telephone = account.substring(account.indexOf('-') + 1);
            } else {
                u.accounts.put(type, new String[]{account, r.param("accountName")});
            }
            return loginEntity(u, r.param("token"), "绑定成功");
        });
        userCentre("userUnbind", r -> {
            Store.User u = session(r);
            if (u.accounts.remove(r.param("accountType")) == null) throw new Fail(2, "未绑定该账号");
            return loginEntity(u, r.param("token"), "解绑成功");
        });
        userCentre("checkBeforeBinding", r -> {
            // "1": free to bind; "2": refused with the message (this server merges no accounts, so no "0" choice)
            Store.User u = session(r);
            String type = r.param("accountType"), account = r.param("account");
            Store.User other = "phone".equals(type) ? store.byName(account) : store.byAccount(type, account);
            JsonObject o = msg(other == null ? "可以绑定" : other == u ? "已绑定该账号" : "该账号已绑定其他用户");
            o.addProperty("code", other == null ? "1" : "2");
            return o;
        });
        userCentre("thirdlogin", r -> {
            String type = r.param("thirdLoginType"), code = r.param("thirdLoginCode");
            if (code.isEmpty()) throw new Fail(2, "第三方账号无效");
            Store.User u = store.byAccount(type, code);
            if (u == null) {
                u = store.newUser(null, r.param("nickName"));
                u.headImg = r.param("headImg");
                u.accounts.put(type, new String[]{code, r.param("nickName")});
            }
            return login(u, "登录成功");
        });
        // one-click login has no operator behind it here: it reports "not available"
        userCentre("jpushlogin", r -> {
            throw new Fail(2, "一键登录不可用，请使用验证码登录");
        });
        userCentre("jpushCheckBinding", r -> {
            JsonObject o = msg("一键登录不可用，请使用验证码登录");
            o.addProperty("code", "-1");
            return o;
        });
        userCentre("getAutoLoginUrl", r -> {
            // a guest (an empty token, or one that is no user's session: the access token the start stored) gets the page for a guest
            Store.User u = store.session(r.param("token"));
            JsonObject o = msg("成功");
            o.addProperty("url", base + "pages/mall.html?uid=" + (u == null ? "not_login" : u.id + "&credits=" + u.credits)
                    + (r.param("dbredirect").isEmpty() ? "" : "&redirect=" + java.net.URLEncoder.encode(r.param("dbredirect"), StandardCharsets.UTF_8)));
            return o;
        });
        userCentre("hasUndoneOrder", r -> {
            Store.User u = session(r);
            JsonObject o = msg("成功");
            o.addProperty("credits", String.valueOf(u.credits));
            o.addProperty("undoneOrder", false);
            return o;
        });
        userCentre("accountCancellation", r -> {
            Store.User u = session(r);
            store.cancel(u);
            JsonObject o = msg("账号已注销");
            o.addProperty("credits", String.valueOf(u.credits));
            o.addProperty("undoneOrder", false);
            return o;
        });
        userCentre("checkThirdAccount", r -> {
            Store.User u = session(r);
            String[] a = u.accounts.get(r.param("thirdAccountType"));
            JsonObject o = msg("成功");
            o.addProperty("consistent", a != null && a[0].equals(r.param("thirdAccountCode")));
            return o;
        });

        // points
        userCentre("getCredits", r -> {
            JsonObject o = msg("成功");
            o.addProperty("credits", session(r).credits);
            return o;
        });
        userCentre("getCreditsTaskList", r -> {
            Store.User u = session(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int done = store.doneToday(u, str(t, "taskCode"));
                t.addProperty("completedNum", String.valueOf(done));
                t.addProperty("completed", done >= Integer.parseInt(str(t, "totalNum")) ? "yes" : "no");
                t.addProperty("condition", str(t, "totalNum"));
                list.add(t);
            }
            JsonObject o = msg("成功");
            o.add("list", list);
            return o;
        });
        userCentre("creditsTask", r -> {
            Store.User u = session(r);
            JsonObject t = store.completeTask(u, r.param("task"));
            JsonObject o = msg(t == null ? "今日该任务已完成" : str(t, "taskName") + "，积分+" + str(t, "credits"));
            o.addProperty("code", t == null ? "1" : "0");
            return o;
        });
        userCentre("getCreditsDetail", r -> {
            Store.User u = session(r);
            List<JsonObject> logs = new ArrayList<>();
            synchronized (store) {
                for (JsonObject l : u.creditLog) if (inDays(str(l, "createDate"), r.param("startday"), r.param("endday"))) logs.add(l.deepCopy());
            }
            JsonArray list = new JsonArray();
            List<JsonObject> page = Store.page(logs, r.intParam("pageIndex", 1), r.intParam("pageSize", 20));
            page.forEach(list::add);
            JsonObject o = msg("成功");
            o.add("list", list);
            o.addProperty("pageIndex", r.intParam("pageIndex", 1));
            o.addProperty("isLoadMore", logs.size() > r.intParam("pageIndex", 1) * r.intParam("pageSize", 20));
            return o;
        });
        userCentre("getCreditsStatistics", r -> {
            Store.User u = session(r);
            boolean month = "month".equals(r.param("type"));
            Map<String, Long> sums = new java.util.TreeMap<>();
            synchronized (store) {
                for (JsonObject l : u.creditLog) {
                    String day = str(l, "createDate").substring(0, 10);
                    if (inDays(day, r.param("startday"), r.param("endday")))
                        sums.merge(month ? day.substring(0, 7) : day, Long.parseLong(str(l, "credits")), Long::sum);
                }
            }
            JsonArray data = new JsonArray();
            sums.forEach((k, v) -> {
                JsonObject b = new JsonObject();
                b.addProperty("credits", v);
                b.addProperty("day", month ? "" : k);
                b.addProperty("month", Integer.parseInt(k.substring(5, 7)));
                data.add(b);
            });
            JsonObject o = msg("成功");
            o.add("data", data);
            return o;
        });
    }

    /** Whether a "yyyy-MM-dd..." time falls in [start, end] (either may be empty), by its digits. */
    private static boolean inDays(String time, String start, String end) {
        String d = time.replaceAll("\\D", "");
        String s = start.replaceAll("\\D", ""), e = end.replaceAll("\\D", "");
        d = d.substring(0, Math.min(8, d.length()));
        return (s.isEmpty() || d.compareTo(s) >= 0) && (e.isEmpty() || d.compareTo(e) <= 0);
    }

    private void globalPhoto() {
        String gp = P + "globalPhoto/";
        on("POST", P + "user/sendSms", Kind.XM, r -> {
            String phone = str(r.json, "phoneNumber");
            if (phone.isEmpty()) throw new Fail(10004, "请输入手机号");
            store.sendCheckCode(userName(phone, str(r.json, "phoneCountryCode")));
            return "ok";
        });
        on("POST", P + "user/login", Kind.XM, r -> {
            JsonObject pc = r.json.has("passCodePayload") ? r.json.getAsJsonObject("passCodePayload") : new JsonObject();
            String name = userName(str(pc, "phone"), str(pc, "phoneCountryCode"));
            if (!store.codeMatches(name, str(pc, "passCode"))) throw new Fail(10004, "验证码错误");
            store.useCode(name);
            Store.User u = store.byName(name);
            if (u == null) u = store.newUser(name, "用户" + name.substring(Math.max(0, name.length() - 4)));
            String token = store.login(u);
            JsonObject d = new JsonObject();
            d.addProperty("access_token", token);
            d.addProperty("id_token", token);
            d.addProperty("refresh_token", token);
            d.addProperty("qbToken", token);
            JsonObject p = new JsonObject();
            p.addProperty("nickname", u.nickName);
            p.addProperty("picture", u.headImg);
            p.addProperty("external_id", u.id);
            p.addProperty("gender", u.sex);
            p.addProperty("streetAddress", "");
            p.addProperty("company", "");
            p.addProperty("qbNumber", u.telephone);
            d.add("profile", p);
            return d;
        });
        on("GET", gp + "getPhotoDocList", Kind.XM, r -> {
            List<JsonObject> docs;
            synchronized (store) {
                docs = new ArrayList<>(store.photoDocs.getOrDefault(photoUser(r), List.of()));
            }
            int size = r.intParam("pageSize", 10), page = r.intParam("page", 1);
            JsonArray list = new JsonArray();
            Store.page(docs, page, size).forEach(list::add);
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("totalNum", docs.size());
            d.addProperty("isLastPage", docs.size() <= page * size);
            return d;
        });
        on("GET", gp + "getAuthStatus", Kind.XM, r -> {
            JsonObject d = new JsonObject();
            synchronized (store) {
                d.addProperty("status", store.photoAuth.getOrDefault(photoUser(r), "0"));
            }
            return d;
        });
        on("POST", gp + "submitUserAuth", Kind.XM, r -> {
            synchronized (store) {
                store.photoAuth.put(photoUser(r), "1");
            }
            return "ok";
        });
        on("GET", gp + "getAuthOptions", Kind.XM, r -> obj("authOptions"));
        on("GET", gp + "getPhotoOptions", Kind.XM, r -> obj("photoOptions"));
        on("POST", gp + "submitPhotoDoc", Kind.XM, r -> {
            if (str(r.json, "title").isEmpty()) throw new Fail(50001, "请填写标题");
            JsonObject doc = r.json.deepCopy();
            synchronized (store) {
                List<JsonObject> docs = store.photoDocs.computeIfAbsent(photoUser(r), k -> new ArrayList<>());
                doc.addProperty("id", "doc" + (docs.size() + 1));
                doc.addProperty("docStatus", "0");
                doc.addProperty("submitTime", Store.now());
                doc.addProperty("fileNum", (doc.has("imgArr") ? doc.getAsJsonArray("imgArr").size() : 0)
                        + (doc.has("videoUrlArr") ? doc.getAsJsonArray("videoUrlArr").size() : 0));
                docs.add(0, doc);
            }
            return "ok";
        });
    }

    // ---- downloads and pages

    private void files() {
        on("GET", "files/{name}", Kind.RAW, r -> {
            String name = r.group(1);
            synchronized (uploads) {
                if (uploads.containsKey(name)) return new Body("image/jpeg", uploads.get(name));
            }
            JsonObject files = store.data.getAsJsonObject("files");
            if (!files.has(name)) throw new Fail(404, "no such file");
            String spec = files.get(name).getAsString();
            if (name.endsWith(".png")) return new Body("image/png", png(Integer.parseInt(spec, 16), 320, 180));
            if (name.endsWith(".pdf")) return new Body("application/pdf", pdf(spec));
            if (name.endsWith(".mp4")) return new Body("video/mp4", mp4());
            return new Body("application/zip", zip(name, spec));
        });
        on("GET", "share/{name}", Kind.RAW, r -> {
            String id = r.group(1).replace(".html", "");
            JsonObject o = store.news.containsKey(id) ? store.news.get(id) : store.lives.containsKey(id) ? store.lives.get(id) : store.topics.get(id);
            if (o == null) throw new Fail(404, "no such page");
            return html(str(o, "title"), o.has("body") ? str(o, "body") : "<p>" + str(o, o.has("desc") ? "desc" : "summary") + "</p>");
        });
        on("GET", "pages/{name}", Kind.RAW, r -> {
            JsonObject pages = store.data.getAsJsonObject("pages");
            String name = r.group(1).replace(".html", "");
            if (!pages.has(name)) throw new Fail(404, "no such page");
            return html(pages.get(name).getAsString(), "<p>" + pages.get(name).getAsString() + "</p>");
        });
    }

    private static Body html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Body("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            rows.write(0);
            for (int x = 0; x < w; x++) {
                rows.write(rgb >> 16 & 255);
                rows.write(rgb >> 8 & 255);
                rows.write(rgb & 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF showing a line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** An MP4 holding only its file-type box (the players here are stand-ins). */
    static byte[] mp4() {
        return java.nio.ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array();
    }

    /**
     * A skin package of format 6 (the version the app's skin list asks for): skin/config.json and
     * skin/colors.json, the colours from the file's spec ("entry=#rrggbb ...", the app's colour names).
     */
    static byte[] zip(String name, String spec) throws IOException {
        JsonObject colors = new JsonObject();
        for (String pair : spec.trim().split("\\s+")) {
            if (pair.contains("=")) colors.addProperty(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("skin/config.json"));
            z.write("{\"version\":6}".getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
            z.putNextEntry(new ZipEntry("skin/colors.json"));
            z.write(colors.toString().getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }
}
