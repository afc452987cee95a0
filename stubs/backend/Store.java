/*
 * Stands in for the data and the state of the app's backend servers (news service, user centre,
 * global photo): the data set shipped in data.json and what the calls change (users, sessions,
 * SMS codes, favourites, likes, read counts, comments, points, feedback).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

public class Store {
    /** Keys of a news item in data.json that only the server reads. */
    static final Set<String> INTERNAL = Set.of("ch", "body", "pics", "like", "kw", "pick", "pdf", "room", "columns", "items");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject data;
    final Map<String, JsonObject> news = new LinkedHashMap<>();
    final Map<String, JsonObject> lives = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    static class User {
        String id, userName, password = "", nickName, headImg = "", sex = "", birthday = "", telephone = "";
        final Map<String, String[]> accounts = new HashMap<>();   // qq / wechat / weibo -> {account, name}
        long credits;
        final List<JsonObject> creditLog = new ArrayList<>();     // {createDate, credits, description, operate, task}
    }

    final Map<String, User> users = new LinkedHashMap<>();          // id -> user
    final Map<String, String> sessions = new HashMap<>();           // user-centre token -> user id
    final Map<String, String> checkCodes = new HashMap<>();         // user name -> last SMS code sent
    final Set<String> cancelled = new HashSet<>();                  // user names of cancelled accounts
    final Set<String> accessTokens = new HashSet<>();               // access tokens issued (plain text)
    final Map<String, List<JsonObject>> collects = new HashMap<>(); // user id -> Collect4Show, newest first
    final Map<String, int[]> likes = new HashMap<>();               // classify/id -> {like, dislike}
    final Map<String, Integer> reads = new HashMap<>();             // id -> read count
    final Map<String, List<JsonObject>> comments = new HashMap<>(); // content id -> CommentEntity, newest first
    final List<JsonObject> feedback = new ArrayList<>();
    final List<String> actions = new ArrayList<>();                // user_action / behaviour / diagnosis / web monitor reports
    final Map<String, String> subscriptions = new HashMap<>();      // user -> subscription json
    final Map<String, List<JsonObject>> photoDocs = new HashMap<>(); // global-photo user -> docs
    final Map<String, String> photoAuth = new HashMap<>();          // global-photo user -> auth status
    private int nextId = 100001, nextComment = 1;

    Store(String base) {
        String text;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) sb.append(buf, 0, n);
            text = sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json not on the class path", e);
        }
        String host = base.replaceFirst("^https?://", "").replaceAll("/$", "");
        data = JsonParser.parseString(text.replace("{base}", base).replace("{host}", host)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            news.put(str(o, "id"), o);
            reads.put(str(o, "id"), Integer.parseInt(str(o, "readCount")));
            likes.put(str(o, "classify") + "/" + str(o, "id"), new int[]{o.get("like").getAsInt(), 0});
        }
        for (JsonElement e : data.getAsJsonArray("lives")) lives.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("topics")) topics.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** A copy of a data item without the server's own keys, as the app's entities read it. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!INTERNAL.contains(e.getKey())) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static boolean inChannel(JsonObject o, String cname) {
        JsonArray ch = o.getAsJsonArray("ch");
        if (ch != null) for (JsonElement e : ch) if (e.getAsString().equals(cname)) return true;
        return false;
    }

    /** News items matching the filter, pinned ("top") first, then newest first. */
    synchronized List<JsonObject> newsWhere(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : news.values()) if (filter.test(o)) out.add(o);
        out.sort(Comparator.comparing((JsonObject o) -> !"yes".equals(str(o, "top"))).thenComparing(o -> str(o, "pubtime"), Comparator.reverseOrder()));
        return out;
    }

    static <T> List<T> page(List<T> all, int pageIndex, int size) {
        int from = (Math.max(pageIndex, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A news item as a list row, with its live read count and like count. */
    synchronized JsonObject row(JsonObject o) {
        JsonObject c = pub(o);
        String id = str(o, "id");
        if (reads.containsKey(id)) c.addProperty("readCount", String.valueOf(reads.get(id)));
        // the row's text, as the read-aloud list speaks it
        if (o.has("body") && !o.has("content")) c.addProperty("content", str(o, "body").replaceAll("<[^>]+>", ""));
        return c;
    }

    synchronized int read(String id, boolean count) {
        int n = reads.getOrDefault(id, 0) + (count ? 1 : 0);
        reads.put(id, n);
        return n;
    }

    synchronized int[] likes(String classify, String id, int addLike, int addDislike) {
        int[] l = likes.computeIfAbsent(classify + "/" + id, k -> new int[2]);
        l[0] = Math.max(0, l[0] + addLike);
        l[1] = Math.max(0, l[1] + addDislike);
        return l.clone();
    }

    // ---- access tokens

    synchronized String issueAccessToken() {
        String t = "tk@" + Long.toHexString(random.nextLong()) + Long.toHexString(System.currentTimeMillis());
        accessTokens.add(t);
        return t;
    }

    synchronized boolean knownAccessToken(String t) {
        return accessTokens.contains(t);
    }

    // ---- user centre

    synchronized String sendCheckCode(String userName) {
        String code = String.format("%06d", random.nextInt(1000000));
        checkCodes.put(userName, code);
        System.out.println("[backend] SMS code for " + userName + ": " + code);
        return code;
    }

    synchronized boolean codeMatches(String userName, String code) {
        return code != null && !code.isEmpty() && code.equals(checkCodes.get(userName));
    }

    synchronized void useCode(String userName) {
        checkCodes.remove(userName);
    }

    synchronized User byName(String userName) {
        for (User u : users.values()) if (userName.equals(u.userName)) return u;
        return null;
    }

    synchronized User byAccount(String type, String account) {
        for (User u : users.values()) {
            String[] a = u.accounts.get(type);
            if (a != null && a[0].equals(account)) return u;
        }
        return null;
    }

    synchronized User newUser(String userName, String nickName) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.userName = userName;
        u.nickName = nickName;
        if (userName != null && userName.contains("-")) u.telephone = userName.substring(userName.indexOf('-') + 1);
        users.put(u.id, u);
        return u;
    }

    synchronized String login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, u.id);
        return token;
    }

    synchronized User session(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    synchronized void cancel(User u) {
        users.remove(u.id);
        sessions.values().removeIf(u.id::equals);
        collects.remove(u.id);
        if (u.userName != null) cancelled.add(u.userName);
    }

    /** Credits a points task; null when the task is unknown or done as often as allowed today. */
    synchronized JsonObject completeTask(User u, String taskCode) {
        JsonObject task = task(taskCode);
        if (task == null || doneToday(u, taskCode) >= Integer.parseInt(str(task, "totalNum"))) return null;
        int credits = Integer.parseInt(str(task, "credits"));
        u.credits += credits;
        JsonObject log = new JsonObject();
        log.addProperty("createDate", now());
        log.addProperty("credits", String.valueOf(credits));
        log.addProperty("description", str(task, "taskName"));
        log.addProperty("operate", "add");
        log.addProperty("task", taskCode);
        u.creditLog.add(0, log);
        return task;
    }

    JsonObject task(String taskCode) {
        for (JsonElement e : data.getAsJsonArray("tasks")) if (str(e.getAsJsonObject(), "taskCode").equals(taskCode)) return e.getAsJsonObject();
        return null;
    }

    synchronized int doneToday(User u, String taskCode) {
        int n = 0;
        for (JsonObject l : u.creditLog) if (str(l, "task").equals(taskCode) && str(l, "createDate").startsWith(today())) n++;
        return n;
    }

    // ---- favourites

    synchronized List<JsonObject> collects(String user) {
        return collects.computeIfAbsent(user, k -> new ArrayList<>());
    }

    synchronized boolean isCollected(String user, String classify, String id) {
        for (JsonObject c : collects(user)) if (str(c, "id").equals(id) && str(c, "classify").equals(classify)) return true;
        return false;
    }

    /** Adds or removes a favourite; false when the item is not in the data. */
    synchronized boolean collect(String user, String classify, String id, boolean add, boolean ecns) {
        List<JsonObject> list = collects(user);
        list.removeIf(c -> str(c, "id").equals(id) && str(c, "classify").equals(classify));
        if (!add) return true;
        JsonObject src = news.containsKey(id) ? news.get(id) : lives.containsKey(id) ? lives.get(id) : topics.get(id);
        if (src == null) return false;
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("classify", classify);
        c.addProperty("title", str(src, "title"));
        c.addProperty("picture", src.has("picture") ? str(src, "picture") : str(src, "banner"));
        c.addProperty("pubtime", src.has("pubtime") ? str(src, "pubtime") : now());
        c.addProperty("source", str(src, "source"));
        c.addProperty("isLinked", str(src, "isLink"));
        c.addProperty("isEcns", ecns || "yes".equals(str(src, "isEcns")));
        list.add(0, c);
        return true;
    }

    // ---- comments

    synchronized JsonObject addComment(String contentId, String content, String uid, String nickName, String headImg, String location) {
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", String.valueOf(nextComment++));
        c.addProperty("content", content);
        JsonObject p = new JsonObject();
        p.addProperty("nickname", nickName);
        p.addProperty("img_url", headImg);
        p.addProperty("isv_refer_id", uid);
        c.add("passport", p);
        c.addProperty("support_count", "0");
        c.addProperty("oppose_count", "0");
        c.addProperty("create_time", now());
        c.addProperty("ip_location", location);
        c.addProperty("zwId", contentId);
        comments.computeIfAbsent(contentId, k -> new ArrayList<>()).add(0, c);
        return c;
    }

    synchronized List<JsonObject> comments(String contentId) {
        return new ArrayList<>(comments.getOrDefault(contentId, List.of()));
    }
}
