package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Backend stand-in (state): the one in-memory store behind every endpoint. All reads and writes
 * of the API happen while holding this object's monitor ({@code synchronized (store)}), which the
 * server takes around each call; uploads live in their own concurrent map.
 */
final class Store {

    /** The app's own version (com/mivano/p7i/mvp/presenter/MainPresenter.java sends "2.6.4"). */
    static final String APP_VERSION = "2.6.4";

    final SecureRandom random = new SecureRandom();
    private long nextId = 100001L;

    final Map<Long, Model.User> users = new LinkedHashMap<>();
    final Map<String, Long> userByPhone = new LinkedHashMap<>();
    final Map<String, Model.Session> sessions = new LinkedHashMap<>();
    final Map<String, Model.SmsCode> smsCodes = new LinkedHashMap<>();
    /** userId -> (the users they follow -> since when), in following order. */
    final Map<Long, LinkedHashMap<Long, Long>> followees = new LinkedHashMap<>();
    /** userId -> (the users who follow them -> since when). */
    final Map<Long, LinkedHashMap<Long, Long>> followers = new LinkedHashMap<>();

    final Map<Long, Model.Question> questions = new LinkedHashMap<>();
    final Map<Long, Model.Answer> answers = new LinkedHashMap<>();
    final Map<Long, Model.Comment> comments = new LinkedHashMap<>();
    final List<Model.Collect> collects = new ArrayList<>();
    final Map<Long, Model.Notification> notifications = new LinkedHashMap<>();
    final List<Model.MoneyRecord> moneyRecords = new ArrayList<>();
    final Map<String, Model.Order> orders = new LinkedHashMap<>();
    final Map<Long, Model.Draft> drafts = new LinkedHashMap<>();
    final List<Model.Achievement> achievements = new ArrayList<>();
    final List<Model.Invite> invites = new ArrayList<>();
    final List<Model.Dynamic> dynamics = new ArrayList<>();
    final List<Model.Entry> feedback = new ArrayList<>();
    final List<Model.Entry> usageRecords = new ArrayList<>();
    final List<Model.Entry> pushes = new ArrayList<>();
    /** QR codes of the answer editing web page, scanned by the app (answer/scan). */
    final List<Model.Entry> scans = new ArrayList<>();
    final List<Model.Config> configs = new ArrayList<>();
    /** Names seen for area codes (sent with posts and positions), for areainfo/query. */
    final Map<String, String> areaNames = new LinkedHashMap<>();

    final Map<Long, java.util.Set<Long>> commentLikes = new LinkedHashMap<>();
    final List<Model.Reason> reasons = new ArrayList<>();
    final Map<Long, Model.Task> tasks = new LinkedHashMap<>();
    final List<Model.Report> reports = new ArrayList<>();
    final List<Model.GeoCollect> geoCollects = new ArrayList<>();
    final List<Model.Sign> signs = new ArrayList<>();
    final List<Model.News> news = new ArrayList<>();
    /** userId -> points taken from answers (answer/receivePoints). */
    final Map<Long, Integer> points = new LinkedHashMap<>();

    {
        String[][] fixed = {
                {"0", "其他"}, {"0", "信息不准确"}, {"0", "重复内容"},
                {"1", "答非所问"}, {"1", "回答不准确"}, {"1", "现场图片不清楚"},
                {"2", "问题已解决"}, {"2", "不需要了"}, {"2", "问题描述有误"},
                {"3", "垃圾广告"}, {"3", "色情低俗"}, {"3", "人身攻击"}, {"3", "违法信息"}};
        for (int i = 0; i < fixed.length; i++) {
            Model.Reason r = new Model.Reason();
            r.reasonId = i + 1;
            r.kind = Integer.parseInt(fixed[i][0]);
            r.content = fixed[i][1];
            reasons.add(r);
        }
    }

    String latestVersion = APP_VERSION;
    String latestApkUrl;
    String latestUpdateLog;
    String latestMd5;
    String latestSize;
    int latestConstraint;

    final Map<String, Model.Upload> uploads = new ConcurrentHashMap<>();

    long newId() {
        return nextId++;
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ users

    Model.User findUser(Long userId) {
        return userId == null ? null : users.get(userId);
    }

    Model.User user(long userId) {
        Model.User u = users.get(userId);
        if (u == null) {
            throw Http.error(Http.NOT_FOUND, "用户不存在");
        }
        return u;
    }

    boolean follows(Long who, Long whom) {
        if (who == null || whom == null) {
            return false;
        }
        LinkedHashMap<Long, Long> m = followees.get(who);
        return m != null && m.containsKey(whom);
    }

    List<Long> followeeIds(long userId) {
        LinkedHashMap<Long, Long> m = followees.get(userId);
        return m == null ? new ArrayList<Long>() : new ArrayList<>(m.keySet());
    }

    List<Long> followerIds(long userId) {
        LinkedHashMap<Long, Long> m = followers.get(userId);
        return m == null ? new ArrayList<Long>() : new ArrayList<>(m.keySet());
    }

    /** Remembers the name sent with an area code (e.g. a post's cityName). */
    void rememberArea(String areaCode, String name) {
        if (areaCode != null && !areaCode.isEmpty() && name != null && !name.trim().isEmpty()) {
            areaNames.put(areaCode, name.trim());
        }
    }

    // ------------------------------------------------------------------ events

    /** Adds a notification for {@code to}, unless the user would notify themself. */
    Model.Notification notify(long to, Long from, int type, Long qid, Long aid, Long objId, Long parentId, String content) {
        if (from != null && from == to) {
            return null;
        }
        if (!users.containsKey(to)) {
            return null;
        }
        Model.Notification n = new Model.Notification();
        n.id = newId();
        n.toUserId = to;
        n.fromUserId = from;
        n.type = type;
        n.qid = qid;
        n.aid = aid;
        n.objId = objId;
        n.parentId = parentId;
        n.content = content;
        n.gmtCreate = now();
        notifications.put(n.id, n);
        return n;
    }

    /** Adds an entry to the user's activity list (dynamic/list/listOneSelf). */
    void dynamic(long userId, int type, Long qid, Long aid) {
        Model.Dynamic d = new Model.Dynamic();
        d.id = newId();
        d.userId = userId;
        d.type = type;
        d.qid = qid;
        d.aid = aid;
        d.gmtCreate = now();
        dynamics.add(d);
    }

    /** Changes the balance by {@code amount} (signed) and records the change. */
    Model.MoneyRecord changeBalance(long userId, BigDecimal amount, int type, String transId, Integer isCash) {
        Model.User u = user(userId);
        BigDecimal next = u.balance.add(amount);
        if (next.signum() < 0) {
            throw Http.error(Http.LOW_BALANCE, "余额不足");
        }
        u.balance = next;
        Model.MoneyRecord r = new Model.MoneyRecord();
        r.id = newId();
        r.userId = userId;
        r.type = type;
        r.amount = amount.setScale(2, RoundingMode.HALF_UP);
        r.transId = transId;
        r.isCash = isCash;
        r.gmtCreate = now();
        moneyRecords.add(r);
        return r;
    }

    // ------------------------------------------------------------------ helpers

    /** A CommonListSubject of one page: total = all matching, resultSize = rows on this page. */
    static <T> JsonObject page(List<T> all, Http.Req r, Function<T, JsonElement> view) {
        int page = r.page();
        int rows = r.rows();
        int from = Math.min(all.size(), (page - 1) * rows);
        int to = Math.min(all.size(), from + rows);
        JsonArray arr = new JsonArray();
        for (T t : all.subList(from, to)) {
            arr.add(view.apply(t));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("resultSize", arr.size());
        o.add("rows", arr);
        return o;
    }

    /** A CommonListSubject holding the whole list. */
    static <T> JsonObject all(List<T> all, Function<T, JsonElement> view) {
        JsonArray arr = new JsonArray();
        for (T t : all) {
            arr.add(view.apply(t));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", arr.size());
        o.addProperty("resultSize", arr.size());
        o.add("rows", arr);
        return o;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Great-circle distance in metres, or null when a position is unknown. */
    static Double distance(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) {
            return null;
        }
        double r = 6371000d;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A position of 0,0 is what the forms send when they have none. */
    static boolean known(Double lat, Double lng) {
        return lat != null && lng != null && !(lat == 0d && lng == 0d);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
