package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Backend stand-in for the app's REST backend ({@code .../rest/api/}): a small working
 * replacement that listens on 127.0.0.1 and keeps its data in memory. The app reaches it through
 * its base-URL setting {@code P7I_DEBUG_API_DOMAIN} = {@link #baseUrl()}. Every answer is the
 * envelope of {@code com.mivano.p7i.common.net.BaseResponse}: {@code {"code":0,"info":..,"data":..,
 * "exData":..}}; a failure has a non-zero code and {@code exData.clientInfo}, and a missing or
 * unknown session on an endpoint that needs one answers 401000. The session token comes in the
 * {@code token} header (http/ResponseHandler). Uploads (the UpYun stand-in) are PUT to and served
 * from {@code <base URL>upyun<savePath>}.
 *
 * <p>Start it in-process with {@link #start(int)} (0 = a free port), or alone with
 * {@code java -cp <classes>:<gson> backend.BackendServer [port]} (default 8082).
 */
public final class BackendServer {

    static final String API_PREFIX = "/rest/api/";
    static final String UPLOAD_PREFIX = "upyun/";

    private final Store store = new Store();
    private final Users users = new Users(store);
    private final Content content = new Content(store);
    private final Notices notices = new Notices(store);
    private final Money money = new Money(store);
    private final Orders orderTasks = new Orders(store, content);
    private final Questions questions = new Questions(store, content, orderTasks);
    private final Comments comments = new Comments(store, content);
    private final Places places = new Places(store);
    private final News news = new News(store);
    private final Stars stars = new Stars(store);
    private final Map<String, Http.Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean verbose;
    private boolean stopped;

    private BackendServer() {
        users.setContent(content);
        users.routes(routes);
        content.routes(routes);
        notices.routes(routes);
        money.routes(routes);
        questions.routes(routes);
        comments.routes(routes);
        orderTasks.routes(routes);
        places.routes(routes);
        news.routes(routes);
        stars.routes(routes);
    }

    /** Starts a server on 127.0.0.1:{@code port}; 0 picks a free port. */
    public static BackendServer start(int port) {
        BackendServer b = new BackendServer();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + port, e);
        }
        AtomicInteger n = new AtomicInteger();
        b.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    /** {@code http://127.0.0.1:<port>/rest/api/}, the value for P7I_DEBUG_API_DOMAIN. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PREFIX;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            server.stop(0);
            executor.shutdownNow();
        }
    }

    /** Runs the backend alone on the port given (default 8082) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        BackendServer b = start(port);
        b.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("Backend stand-in listening on " + b.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ for tests

    /** The SMS code last sent to the phone number (and not used yet), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Model.SmsCode c = store.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The id of the user with this phone number, or null before their first login. */
    public Long userIdByPhone(String phone) {
        synchronized (store) {
            return store.userByPhone.get(phone);
        }
    }

    /** Signs a phone number up as its first login does (someone else using the app); returns the user's id. */
    public long signUp(String phone) {
        synchronized (store) {
            return users.signUp(phone).userId;
        }
    }

    /** Places an article on the map (as the backend's staff would); returns its id. */
    public long addNews(String title, String source, String url, double lat, double lng, String areaCode) {
        synchronized (store) {
            Model.News n = new Model.News();
            n.id = store.newId();
            n.title = title;
            n.source = source;
            n.url = url;
            n.lat = lat;
            n.lng = lng;
            n.areaCode = areaCode;
            n.gmtCreate = store.now();
            store.news.add(n);
            return n.id;
        }
    }

    /** The area codes where the user signed in, oldest first. */
    public List<String> signedAreas(long userId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Sign g : store.signs) {
                if (g.userId == userId) {
                    list.add(g.areaCode);
                }
            }
            return list;
        }
    }

    public BigDecimal balance(long userId) {
        synchronized (store) {
            return store.user(userId).balance;
        }
    }

    /** The user's balance changes, newest first, as "type amount" (e.g. "1 -12.50" for a withdrawal). */
    public List<String> moneyRecords(long userId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.MoneyRecord rec : Store.reversed(store.moneyRecords)) {
                if (rec.userId == userId) {
                    list.add(rec.type + " " + Store.money(rec.amount));
                }
            }
            return list;
        }
    }

    /** The Alipay account bound to the user (user/updateAliPay) as "account name", or null. */
    public String aliPay(long userId) {
        synchronized (store) {
            Model.User u = store.user(userId);
            return u.aliPayAccount == null ? null : u.aliPayAccount + " " + u.aliPayName;
        }
    }

    /** Whether the user lets others see their position (ut/setting enableLoc). */
    public boolean showsLocation(long userId) {
        synchronized (store) {
            return store.user(userId).isShowLoc == 1;
        }
    }

    /** Credits the balance, recorded like a top-up (type 2). */
    public void addBalance(long userId, BigDecimal amount) {
        synchronized (store) {
            store.changeBalance(userId, amount, 2, "TOPUP" + store.newId(), null);
        }
    }

    /** Confirms an order from wxpay/doPay or alipay/doPay as paid (what the provider's callback would do). */
    public void payOrder(String orderNo) {
        synchronized (store) {
            money.payOrder(orderNo);
        }
    }

    /** Order number -> paid (true) or unpaid, of the user's orders. */
    public Map<String, Boolean> orders(long userId) {
        synchronized (store) {
            Map<String, Boolean> m = new LinkedHashMap<>();
            for (Model.Order o : store.orders.values()) {
                if (o.userId == userId) {
                    m.put(o.orderNo, o.status == 1);
                }
            }
            return m;
        }
    }

    /** The fields of every feedback received, oldest first. */
    public List<Map<String, String>> feedback() {
        synchronized (store) {
            return fields(store.feedback, null);
        }
    }

    /** The fields of the feedback the user sent while signed in. */
    public List<Map<String, String>> feedbackFrom(long userId) {
        synchronized (store) {
            return fields(store.feedback, userId);
        }
    }

    /** The fields of the user's QR scans (answer/scan). */
    public List<Map<String, String>> scansFrom(long userId) {
        synchronized (store) {
            return fields(store.scans, userId);
        }
    }

    /** The fields of every push/post request. */
    public List<Map<String, String>> pushes() {
        synchronized (store) {
            return fields(store.pushes, null);
        }
    }

    private static List<Map<String, String>> fields(List<Model.Entry> entries, Long userId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Model.Entry e : entries) {
            if (userId == null || userId.equals(e.userId)) {
                list.add(new LinkedHashMap<>(e.fields));
            }
        }
        return list;
    }

    /** The number of the user's unread notifications. */
    public int unreadCount(long userId) {
        synchronized (store) {
            return notices.mine(userId, null, true).size();
        }
    }

    /** Makes update/check offer this version (no update is offered while it is not newer than the app's). */
    public void setLatestVersion(String version) {
        setLatestVersion(version, null, "新版本 " + version, false);
    }

    public void setLatestVersion(String version, String apkUrl, String updateLog, boolean forced) {
        synchronized (store) {
            store.latestVersion = version;
            store.latestApkUrl = apkUrl != null ? apkUrl : baseUrl() + UPLOAD_PREFIX + "apk/p7i-" + version + ".apk";
            store.latestUpdateLog = updateLog;
            store.latestConstraint = forced ? 1 : 0;
        }
    }

    /** Adds an entry to the list config/getConfig (and sys/list?id=type) answers. */
    public void addConfig(int type, int enable, String intro, String extra) {
        synchronized (store) {
            Model.Config c = new Model.Config();
            c.id = store.configs.size() + 1;
            c.type = type;
            c.enable = enable;
            c.intro = intro;
            c.extra = extra;
            store.configs.add(c);
        }
    }

    /** Publishes a question for the user with the fields of the app's SetPublishForm, as question/publish does; returns its qid. */
    public long publishQuestion(long userId, Map<String, String> form) {
        synchronized (store) {
            Map<String, String> p = Http.newParams();
            p.putAll(form);
            return content.publishQuestion(userId, new Http.Req("POST", "question/publish", p, new byte[0], null, null, userId)).qid;
        }
    }

    /** The titles of the user's questions, oldest first. */
    public List<String> questionTitles(long userId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Question q : store.questions.values()) {
                if (q.userId == userId) {
                    list.add(q.title);
                }
            }
            return list;
        }
    }

    /** The user's photo wall picture, as user/update stores it. */
    public String photoWall(long userId) {
        synchronized (store) {
            return store.users.get(userId).userWallBg;
        }
    }

    /** The image URLs in the contents of the user's questions, oldest first. */
    public List<String> questionImages(long userId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Question q : store.questions.values()) {
                if (q.userId == userId && q.mediaRes != null) {
                    for (com.google.gson.JsonElement image : com.google.gson.JsonParser.parseString(q.mediaRes).getAsJsonObject().getAsJsonArray("image")) {
                        list.add(image.getAsJsonObject().get("url").getAsString());
                    }
                }
            }
            return list;
        }
    }

    /** Answers the question for the user with a text and images, as the app's editor sends it to answer/publish; returns the aid. */
    public long answer(long userId, long qid, String text, String... imageUrls) {
        synchronized (store) {
            Map<String, String> p = Http.newParams();
            p.put("questionId", String.valueOf(qid));
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            items.add(Views.obj("type", 1, "textContent", text));
            for (String url : imageUrls) {
                items.add(Views.obj("type", 2, "imageUrl", url));
            }
            p.put("content", items.toString());
            return content.publishAnswer(userId, new Http.Req("POST", "answer/publish", p, new byte[0], null, null, userId)).aid;
        }
    }

    /** Pushes a message to the user's device, as push/post does with these fields. */
    public void push(long userId, Map<String, String> fields) {
        synchronized (store) {
            Map<String, String> p = Http.newParams();
            p.putAll(fields);
            routes.get("push/post").handle(new Http.Req("POST", "push/post", p, new byte[0], null, null, userId));
        }
    }

    /** The answer's text as its summary shows it (the text items of its content). */
    public String answerText(long aid) {
        synchronized (store) {
            return Content.summaryOf(store.answers.get(aid).content);
        }
    }

    /** The summaries of the user's drafts, newest first. */
    public List<String> draftTexts(long userId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Draft d : content.drafts(userId)) {
                list.add(Content.summaryOf(d.content));
            }
            return list;
        }
    }

    /** The user follows the other, as followPeople/follow does. */
    public void follow(long userId, long otherId) {
        synchronized (store) {
            Map<String, String> p = Http.newParams();
            p.put("followUserId", String.valueOf(otherId));
            p.put("followStatus", "1");
            routes.get("followPeople/follow").handle(new Http.Req("POST", "followPeople/follow", p, new byte[0], null, null, userId));
        }
    }

    /** The ids of the users the user follows, oldest first. */
    public List<Long> followees(long userId) {
        synchronized (store) {
            return new ArrayList<>(store.followeeIds(userId));
        }
    }

    /** The ids of the user's followers, oldest first. */
    public List<Long> followers(long userId) {
        synchronized (store) {
            return new ArrayList<>(store.followerIds(userId));
        }
    }

    /** The titles of the questions the user was invited to answer, oldest first. */
    public List<String> invitedTo(long userId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Invite i : store.invites) {
                if (i.toUserId == userId) {
                    list.add(store.questions.get(i.postId).title);
                }
            }
            return list;
        }
    }

    /** The user collects a place, as collect/geo does from the home map; returns the collection's id. */
    public long collectPlace(long userId, double lat, double lng, String posInfo) {
        synchronized (store) {
            Map<String, String> p = Http.newParams();
            p.put("lat", String.valueOf(lat));
            p.put("lng", String.valueOf(lng));
            p.put("posInfo", posInfo);
            routes.get("collect/geo").handle(new Http.Req("POST", "collect/geo", p, new byte[0], null, null, userId));
            return store.geoCollects.get(store.geoCollects.size() - 1).id;
        }
    }

    /** The users who marked the answer: kind "approval", "disapproval", "useful" or "collect". */
    public Set<Long> answerMarks(long aid, String kind) {
        synchronized (store) {
            Model.Answer a = store.answers.get(aid);
            Set<Long> set = "approval".equals(kind) ? a.approvals : "disapproval".equals(kind) ? a.disapprovals
                    : "useful".equals(kind) ? a.useful : a.collects;
            return new java.util.LinkedHashSet<>(set);
        }
    }

    /**
     * The comments on a question (targetType 1) or an answer (2), oldest first: a comment's text, a
     * reply as "the comment it answers <- its text".
     */
    public List<String> comments(int targetType, long targetId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Comment c : store.comments.values()) {
                if (!c.deleted && c.targetType == targetType && c.targetId == targetId) {
                    list.add(c.parentId == null ? c.content : store.comments.get(c.parentId).content + " <- " + c.content);
                }
            }
            return list;
        }
    }

    /** The user who took the question's reward task (and has not given it up), or null. */
    public Long taskTaker(long qid) {
        synchronized (store) {
            Model.Task t = orderTasks.takenTask(qid);
            return t == null ? null : t.userId;
        }
    }

    /** The user takes the question's reward task, as order/task/receive does; returns the orderId. */
    public long takeTask(long userId, long qid) {
        synchronized (store) {
            Map<String, String> p = Http.newParams();
            p.put("qid", String.valueOf(qid));
            routes.get("order/task/receive").handle(new Http.Req("POST", "order/task/receive", p, new byte[0], null, null, userId));
            return orderTasks.takenTask(qid).orderId;
        }
    }

    /** The question's reward status and each of its tasks as "userId:status", e.g. "4 [12:4, 13:5]". */
    public String orderState(long qid) {
        synchronized (store) {
            orderTasks.syncTasks();
            List<String> tasks = new ArrayList<>();
            for (Model.Task t : store.tasks.values()) {
                if (t.qid == qid) {
                    tasks.add(t.userId + ":" + t.status + (t.doubt == null ? "" : " " + t.doubt));
                }
            }
            return store.questions.get(qid).rewardStatus + " " + tasks;
        }
    }

    /** The reports and reasons sent, oldest first, as "qaType targetId reason". */
    public List<String> reports() {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Model.Report r : store.reports) {
                list.add(r.qaType + " " + r.targetId + " " + r.reason);
            }
            return list;
        }
    }

    /** The bytes uploaded to the save path, or null. */
    public byte[] upload(String savePath) {
        Model.Upload u = store.uploads.get(savePath);
        return u == null ? null : u.bytes.clone();
    }

    /** The store itself, for the endpoints of the API interfaces still to come. */
    Store store() {
        return store;
    }

    Content content() {
        return content;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(API_PREFIX)) {
                sendJson(ex, 404, envelope(404, "not found", null, "接口不存在"));
                return;
            }
            String rest = path.substring(API_PREFIX.length());
            if (rest.startsWith(UPLOAD_PREFIX)) {
                handleUpload(ex, rest.substring(UPLOAD_PREFIX.length() - 1));
                return;
            }
            while (rest.endsWith("/")) {
                rest = rest.substring(0, rest.length() - 1);
            }
            handleApi(ex, rest);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500000, "error", null, "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = Http.newParams();
        Http.parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
        byte[] body = Http.readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Http.parseBody(contentType, body, params);
        String token = ex.getRequestHeaders().getFirst("token");
        Http.Handler handler = routes.get(path);
        if (handler == null) {
            log(ex.getRequestMethod(), path, 404);
            sendJson(ex, 404, envelope(404, "not found", null, "接口不存在: " + path));
            return;
        }
        JsonObject response;
        synchronized (store) {
            Http.Req req = new Http.Req(ex.getRequestMethod(), path, params, body, contentType, token,
                    users.sessionUser(token));
            try {
                JsonElement data = handler.handle(req);
                response = envelope(0, "success", data == null ? JsonNull.INSTANCE : data, null);
            } catch (Http.ApiError e) {
                response = envelope(e.code, e.clientInfo, null, e.clientInfo);
            } catch (RuntimeException e) {
                e.printStackTrace();
                response = envelope(500000, "error", null, "服务器内部错误");
            }
        }
        log(ex.getRequestMethod(), path, response.get("code").getAsInt());
        sendJson(ex, 200, response);
    }

    private static JsonObject envelope(int code, String info, JsonElement data, String clientInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.add("exData", clientInfo == null ? JsonNull.INSTANCE : Views.obj("clientInfo", clientInfo));
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** PUT stores the bytes under the save path; GET/HEAD serve them back. */
    private void handleUpload(HttpExchange ex, String savePath) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            Model.Upload u = new Model.Upload();
            u.bytes = Http.readAll(ex.getRequestBody());
            u.contentType = contentTypeOf(savePath, ex.getRequestHeaders().getFirst("Content-Type"));
            u.gmtCreate = System.currentTimeMillis();
            store.uploads.put(savePath, u);
            log(method, UPLOAD_PREFIX + savePath.substring(1), 200);
            JsonObject o = Views.obj("code", 200, "message", "ok", "url", savePath, "time", u.gmtCreate / 1000,
                    "file_size", u.bytes.length, "mimetype", u.contentType);
            // an image's size, as the app reads it back from the upload's answer
            java.awt.image.BufferedImage image = u.contentType.startsWith("image/")
                    ? javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(u.bytes)) : null;
            if (image != null) {
                o.addProperty("image-width", image.getWidth());
                o.addProperty("image-height", image.getHeight());
                o.addProperty("image-type", u.contentType.substring("image/".length()).toUpperCase());
                o.addProperty("image-frames", 1);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            Model.Upload u = store.uploads.get(savePath);
            if (u == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":404,\"message\":\"file not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, u.contentType, u.bytes);
        } else if ("DELETE".equals(method)) {
            store.uploads.remove(savePath);
            send(ex, 200, "application/json; charset=utf-8", "{\"code\":200}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 405, "text/plain", new byte[0]);
        }
    }

    static String contentTypeOf(String path, String sent) {
        String p = path.toLowerCase(Locale.ROOT);
        int dot = p.lastIndexOf('.');
        String ext = dot < 0 ? "" : p.substring(dot + 1);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            case "3gp":
                return "video/3gpp";
            case "mp3":
                return "audio/mpeg";
            case "amr":
                return "audio/amr";
            case "m4a":
                return "audio/mp4";
            case "json":
                return "application/json";
            case "txt":
                return "text/plain; charset=utf-8";
            case "apk":
                return "application/vnd.android.package-archive";
            default:
                return sent != null && !sent.isEmpty() && !sent.startsWith("multipart/") ? sent : "application/octet-stream";
        }
    }

    private void log(String method, String path, int code) {
        if (verbose) {
            System.out.println("[backend] " + method + " " + path + " -> " + code);
            System.out.flush();
        }
    }
}
