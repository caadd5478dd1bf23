package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in (content): questions, answers, comments, collections, question follows,
 * drafts, search, users' activity lists and achievements. The answer, search, activity,
 * achievement and answer-collect (collect/answer) endpoints are routed here; the other operations
 * are plain methods that the endpoints in the other area files (and tests) call.
 */
final class Content {

    /** Reward questions notify users whose last position is this close (NotifyType NEAR_QUESTION). */
    static final double NEAR_QUESTION_RADIUS_M = 5_000d;

    /** A normal achievement and the count that earns it. */
    static final class NormalAchievement {
        final int id;
        final String name;
        final String desc;
        final int rating;
        final int needed;
        final ToIntFunction<Long> count;

        NormalAchievement(int id, String name, String desc, int rating, int needed, ToIntFunction<Long> count) {
            this.id = id;
            this.name = name;
            this.desc = desc;
            this.rating = rating;
            this.needed = needed;
            this.count = count;
        }
    }

    private final Store s;
    final List<NormalAchievement> normalAchievements;

    Content(Store s) {
        this.s = s;
        this.normalAchievements = Arrays.asList(
                new NormalAchievement(1001, "初次提问", "发布了第一个问题", 1, 1, this::questionCount),
                new NormalAchievement(1002, "初次回答", "发布了第一个回答", 1, 1, this::answerCount),
                new NormalAchievement(1003, "小有人气", "获得了第一位粉丝", 2, 1, u -> s.followerIds(u).size()),
                new NormalAchievement(1004, "乐于助人", "发布了10个回答", 3, 10, this::answerCount),
                new NormalAchievement(1005, "一呼百应", "获得了10位粉丝", 4, 10, u -> s.followerIds(u).size()));
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("answer/list", this::answerList);
        r.put("answer/one", this::answerOne);
        r.put("answer/single", this::answerOne);
        r.put("answer/one4Update", this::answerForUpdate);
        r.put("answer/publish", req -> {
            Model.Answer a = publishAnswer(req.user(), req);
            return Views.common("回答成功", a.aid, null, null);
        });
        r.put("question/publish", req -> {
            Model.Question q = publishQuestion(req.user(), req);
            return Views.common("发布成功", q.qid, null, null);
        });
        r.put("question/modify", this::modifyQuestion);
        r.put("plate/publish", req -> {
            // SetPublishPlateForm: a question on the region's board (areaCode), with no position
            req.required("板块", "areaCode");
            Map<String, String> p = Http.newParams();
            p.putAll(req.params);
            p.put("isPlate", "1");
            Model.Question q = publishQuestion(req.user(), new Http.Req(req.method, req.path, p, req.body,
                    req.contentType, req.token, req.userId));
            return Views.common("发布成功", q.qid, null, null);
        });
        r.put("answer/modify", this::modifyAnswer);
        r.put("answer/scan", this::scan);
        r.put("answer/delete", this::deleteAnswer);
        r.put("answer/approval", req -> vote(req, "approval"));
        r.put("answer/disapproval", req -> vote(req, "disapproval"));
        r.put("answer/useful", req -> vote(req, "useful"));
        r.put("answer/gratuity", this::gratuity);
        r.put("collect/answer", req -> {
            long aid = req.requiredLong("回答", "aid", "id");
            boolean on = collect(req.user(), aid, req.integer("status", "yesOrNo"));
            return Views.common(on ? "收藏成功" : "已取消收藏", aid, String.valueOf(aid), Views.flag(on));
        });
        r.put("answer/listOneSelf", this::answersOfUser);
        r.put("draft/save", req -> Views.common("保存成功", saveDraft(req.user(), req).pkId, null, null));
        r.put("draft/list", req -> Store.page(drafts(req.user()), req, Views::draft));
        r.put("draft/one", this::draftOfQuestion);
        r.put("draft/delete", req -> {
            long id = req.requiredLong("草稿", "id", "pkId");
            deleteDraft(req.user(), id);
            return Views.common("删除成功", id, null, null);
        });
        r.put("dynamic/list/listOneSelf", this::dynamicsOfUser);
        r.put("search/query", this::search);
        r.put("achievement/list/normal", this::normalAchievementList);
        r.put("achievement/list/geo", this::geoAchievementList);
    }

    // ------------------------------------------------------------------ rich content

    private static final Pattern MENTION = Pattern.compile("@(\\[\\{.*?\\}\\])");

    /** The editor's content: a JSON array of EditContentEntity items, or plain text. */
    private static JsonArray items(String content) {
        if (content == null) {
            return null;
        }
        String t = content.trim();
        if (!t.startsWith("[")) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(t);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The plain text of the content (text items, mentions as @name), at most 200 characters. */
    static String summaryOf(String content) {
        if (content == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        JsonArray items = items(content);
        if (items == null) {
            sb.append(content);
        } else {
            for (JsonElement e : items) {
                if (e.isJsonObject() && "1".equals(text(e.getAsJsonObject(), "type"))) {
                    String t = text(e.getAsJsonObject(), "textContent");
                    if (t != null) {
                        sb.append(t);
                    }
                }
            }
        }
        Matcher m = MENTION.matcher(sb.toString());
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = "";
            try {
                JsonArray a = JsonParser.parseString(m.group(1)).getAsJsonArray();
                JsonObject o = a.get(0).getAsJsonObject();
                name = text(o, "userName");
            } catch (RuntimeException ignored) {
                // not a mention
            }
            m.appendReplacement(out, Matcher.quoteReplacement("@" + (name == null ? "" : name)));
        }
        m.appendTail(out);
        String summary = out.toString().trim();
        return summary.length() > 200 ? summary.substring(0, 200) : summary;
    }

    /** MediaResVo JSON of the content's images and videos, or null when it has none. */
    static String mediaResOf(String content) {
        JsonArray items = items(content);
        if (items == null) {
            return null;
        }
        JsonArray images = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            String type = text(o, "type");
            if (("2".equals(type) || "5".equals(type)) && text(o, "imageUrl") != null) {
                images.add(Views.obj("url", text(o, "imageUrl")));
            } else if ("3".equals(type) && text(o, "videoUrl") != null) {
                videos.add(Views.obj("url", text(o, "videoUrl"), "captureUrl", text(o, "videoCaptureUrl")));
            }
        }
        if (images.size() == 0 && videos.size() == 0) {
            return null;
        }
        JsonObject res = new JsonObject();
        res.add("image", images);
        res.add("video", videos);
        return res.toString();
    }

    /** The users mentioned as {@code @[{"userName":..,"userId":..}]} in the content's text. */
    static List<Long> mentionsOf(String content) {
        List<Long> ids = new ArrayList<>();
        if (content == null) {
            return ids;
        }
        StringBuilder sb = new StringBuilder();
        JsonArray items = items(content);
        if (items == null) {
            sb.append(content);
        } else {
            for (JsonElement e : items) {
                if (e.isJsonObject() && text(e.getAsJsonObject(), "textContent") != null) {
                    sb.append(text(e.getAsJsonObject(), "textContent")).append('\n');
                }
            }
        }
        Matcher m = MENTION.matcher(sb);
        while (m.find()) {
            try {
                for (JsonElement e : JsonParser.parseString(m.group(1)).getAsJsonArray()) {
                    long id = e.getAsJsonObject().get("userId").getAsLong();
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
            } catch (RuntimeException ignored) {
                // not a mention
            }
        }
        return ids;
    }

    // ------------------------------------------------------------------ questions

    Model.Question question(long qid) {
        Model.Question q = s.questions.get(qid);
        if (q == null || q.deleted) {
            throw Http.error(Http.NOT_FOUND, "问题不存在或已删除");
        }
        return q;
    }

    /**
     * Publishes a question (SetPublishForm: title, content, money, anonymous, showLoc, cityName,
     * areaCode, lat, lng, posInfo, timeLimit). A reward is taken from the balance.
     */
    Model.Question publishQuestion(long userId, Http.Req r) {
        s.user(userId);
        Model.Question q = new Model.Question();
        q.userId = userId;
        q.isPlate = r.integer(0, "isPlate");
        q.qid = s.newId();
        q.gmtCreate = s.now();
        takeForm(q, r);
        s.questions.put(q.qid, q);
        s.rememberArea(q.areaCode, q.cityName);
        s.dynamic(userId, q.isPlate == 1 ? 6 : 1, q.qid, null);
        for (Long at : mentionsOf(q.content)) {
            s.notify(at, userId, 1, q.qid, null, q.qid, null, q.title);
        }
        if (q.rewardType == 1 && Store.known(q.lat, q.lng)) {
            for (Model.User u : s.users.values()) {
                Double d = Store.distance(q.lat, q.lng, u.lat, u.lng);
                if (u.userId != userId && Store.known(u.lat, u.lng) && d != null && d <= NEAR_QUESTION_RADIUS_M) {
                    s.notify(u.userId, userId, 24, q.qid, null, q.qid, null, q.title);
                }
            }
        }
        awardNormalAchievements(userId);
        awardGeoAchievements(userId, q.areaCode, q.cityName, q.posInfo);
        return q;
    }

    /** The form's fields into the question; a reward is taken from the asker's balance. */
    private void takeForm(Model.Question q, Http.Req r) {
        String title = r.required("问题标题", "title");
        BigDecimal money = r.money("money");
        if (money != null && money.signum() < 0) {
            throw Http.error(Http.BAD_PARAM, "悬赏金额不正确");
        }
        boolean reward = money != null && money.signum() > 0;
        if (reward) {
            s.changeBalance(q.userId, money.negate(), 4, "Q" + q.qid, null);
        }
        q.money = reward ? money : BigDecimal.ZERO;
        q.rewardType = reward ? 1 : 0;
        q.rewardStatus = reward ? 1 : 0;
        q.title = title;
        q.content = r.str("content");
        q.summary = summaryOf(q.content);
        q.mediaRes = mediaResOf(q.content);
        q.anonymous = r.integer(0, "anonymous");
        q.showLoc = r.integer(1, "showLoc", "isShowLoc");
        q.cityName = r.str("cityName", "city");
        q.areaCode = r.str("areaCode");
        q.lat = r.dbl("lat");
        q.lng = r.dbl("lng");
        q.posInfo = r.str("posInfo");
        q.timeLimit = r.integer("timeLimit");
    }

    /**
     * question/modify (SetPublishForm with qid): the asker's withdrawn or expired question takes
     * the form's fields and waits for answers again; a question whose reward is still held is
     * refused.
     */
    private JsonElement modifyQuestion(Http.Req r) {
        long me = r.user();
        Model.Question q = question(r.requiredLong("问题", "qid", "id"));
        if (q.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能修改自己的问题");
        }
        if (q.rewardType == 1 && q.rewardStatus != 7 && q.rewardStatus != 9) {
            throw Http.error(Http.BAD_PARAM, "该问题当前不能修改");
        }
        takeForm(q, r);
        q.finishTime = null;
        q.statusReason = null;
        q.lastModifyTime = s.now();
        return Views.common("修改成功", q.qid, null, null);
    }

    /** Follows or unfollows a question (status 1/0, null toggles); returns the new state. */
    boolean followQuestion(long userId, long qid, Integer status) {
        Model.Question q = question(qid);
        boolean follow = status == null ? !q.followers.contains(userId) : status == 1;
        if (follow) {
            q.followers.add(userId);
        } else {
            q.followers.remove(userId);
        }
        return follow;
    }

    /** Marks a question useful ("好问题", status 1/0, null toggles); returns the new state. */
    boolean markQuestionUseful(long userId, long qid, Integer status) {
        Model.Question q = question(qid);
        boolean useful = status == null ? !q.useful.contains(userId) : status == 1;
        if (useful && q.useful.add(userId)) {
            s.notify(q.userId, userId, 8, q.qid, null, q.qid, null, q.title);
            s.dynamic(userId, 4, q.qid, null);
        } else if (!useful) {
            q.useful.remove(userId);
        }
        return useful;
    }

    // ------------------------------------------------------------------ answers

    Model.Answer answer(long aid) {
        Model.Answer a = s.answers.get(aid);
        if (a == null || a.deleted) {
            throw Http.error(Http.NOT_FOUND, "回答不存在或已删除");
        }
        return a;
    }

    /** answer/publish (SetPublishAnswerForm: content, questionId, lat, lng, areaCode, posInfo, cityName, anonymous, showLoc). */
    Model.Answer publishAnswer(long userId, Http.Req r) {
        s.user(userId);
        Model.Question q = question(r.requiredLong("问题", "questionId", "qid"));
        if (q.enable == 0) {
            throw Http.error(Http.FORBIDDEN, "该问题已被封禁");
        }
        Model.Answer a = new Model.Answer();
        a.content = r.required("回答内容", "content");
        a.summary = summaryOf(a.content);
        a.mediaRes = mediaResOf(a.content);
        a.qid = q.qid;
        a.userId = userId;
        a.lat = r.dbl("lat");
        a.lng = r.dbl("lng");
        a.posInfo = r.str("posInfo");
        a.areaCode = r.str("areaCode");
        a.cityName = r.str("cityName", "city");
        a.anonymous = r.integer(0, "anonymous");
        a.showLoc = r.integer(1, "showLoc", "isShowLoc");
        a.aid = s.newId();
        a.gmtCreate = s.now();
        // the answer screen shows the last change's time, the creation until it is edited
        a.lastModifyTime = a.gmtCreate;
        s.answers.put(a.aid, a);
        s.rememberArea(a.areaCode, a.cityName);
        s.dynamic(userId, 2, q.qid, a.aid);
        s.notify(q.userId, userId, 10, q.qid, a.aid, a.aid, null, a.summary);
        for (Long follower : q.followers) {
            if (follower != q.userId) {
                s.notify(follower, userId, 3, q.qid, a.aid, a.aid, null, a.summary);
            }
        }
        for (Long at : mentionsOf(a.content)) {
            s.notify(at, userId, 2, q.qid, a.aid, a.aid, null, a.summary);
        }
        awardNormalAchievements(userId);
        awardGeoAchievements(userId, a.areaCode, a.cityName, a.posInfo);
        return a;
    }

    private Model.Answer ownAnswer(Http.Req r) {
        long me = r.user();
        Model.Answer a = answer(r.requiredLong("回答", "aid", "id", "answerId"));
        if (a.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能修改自己的回答");
        }
        return a;
    }

    /** answer/modify (SetModifyAnswerForm: aid, content, anonymous, showLoc). */
    private JsonElement modifyAnswer(Http.Req r) {
        Model.Answer a = ownAnswer(r);
        if (r.params.containsKey("content")) {
            a.content = r.required("回答内容", "content");
            a.summary = summaryOf(a.content);
            a.mediaRes = mediaResOf(a.content);
        }
        if (r.has("anonymous")) {
            a.anonymous = r.integer("anonymous");
        }
        if (r.has("showLoc")) {
            a.showLoc = r.integer("showLoc");
        }
        a.lastModifyTime = s.now();
        return Views.common("修改成功", a.aid, null, null);
    }

    /**
     * answer/scan (SetAnswerScannerForm): the code the computer's editing page shows, joined to the
     * user's answer (aid) to edit there, or to the question (qid) to answer there.
     */
    private JsonElement scan(Http.Req r) {
        r.required("二维码", "scannerContent");
        if (r.has("aid")) {
            ownAnswer(r);
        } else {
            question(r.requiredLong("问题", "qid"));
        }
        Model.Entry e = new Model.Entry();
        e.id = s.newId();
        e.userId = r.user();
        e.fields.putAll(r.params);
        e.gmtCreate = s.now();
        s.scans.add(e);
        return Views.common("扫码成功", e.id, null, null);
    }

    /** answer/delete (SetCommonByUserIdForm: id = the answer). */
    private JsonElement deleteAnswer(Http.Req r) {
        Model.Answer a = ownAnswer(r);
        a.deleted = true;
        return Views.common("删除成功", a.aid, null, null);
    }

    /** answer/approval, answer/disapproval, answer/useful (AgreeForm: id, yesOrNo; no yesOrNo toggles). */
    private JsonElement vote(Http.Req r, String kind) {
        long me = r.user();
        Model.Answer a = answer(r.requiredLong("回答", "id", "aid", "answerId"));
        java.util.Set<Long> set = "approval".equals(kind) ? a.approvals
                : "disapproval".equals(kind) ? a.disapprovals : a.useful;
        Integer yesOrNo = r.integer("yesOrNo", "status");
        boolean yes = yesOrNo == null ? !set.contains(me) : yesOrNo == 1;
        String info;
        if (yes) {
            boolean added = set.add(me);
            if ("approval".equals(kind)) {
                a.disapprovals.remove(me);
                if (added) {
                    s.notify(a.userId, me, 6, a.qid, a.aid, a.aid, null, a.summary);
                    s.dynamic(me, 3, a.qid, a.aid);
                }
                info = "已赞同";
            } else if ("disapproval".equals(kind)) {
                a.approvals.remove(me);
                info = "已反对";
            } else {
                if (added) {
                    s.notify(a.userId, me, 7, a.qid, a.aid, a.aid, null, a.summary);
                    s.dynamic(me, 5, a.qid, a.aid);
                }
                info = "已标记为有用";
            }
        } else {
            set.remove(me);
            info = "已取消";
        }
        JsonObject o = Views.common(info, a.aid, String.valueOf(a.aid), Views.flag(yes));
        Views.put(o, "moreInfo", String.valueOf(set.size()));
        return o;
    }

    /** answer/gratuity (SetGratuityForm: aid, money): moves money from the caller to the author. */
    private JsonElement gratuity(Http.Req r) {
        long me = r.user();
        Model.Answer a = answer(r.requiredLong("回答", "aid", "id"));
        BigDecimal money = r.money("money");
        if (money == null || money.signum() <= 0) {
            throw Http.error(Http.BAD_PARAM, "请输入大于0的金额");
        }
        if (a.userId == me) {
            throw Http.error(Http.BAD_PARAM, "不能答谢自己的回答");
        }
        Model.MoneyRecord paid = s.changeBalance(me, money.negate(), 8, "G" + a.aid, null);
        s.changeBalance(a.userId, money, 7, "G" + a.aid, null);
        return Views.common("答谢成功", paid.id, String.valueOf(a.aid), null);
    }

    /** The answers of a question in the order of sortType (1 newest first, else most approved first). */
    private List<Model.Answer> answersOf(long qid, int sortType) {
        List<Model.Answer> list = new ArrayList<>();
        for (Model.Answer a : s.answers.values()) {
            if (a.qid == qid && !a.deleted) {
                list.add(a);
            }
        }
        Comparator<Model.Answer> newest = Comparator.comparingLong((Model.Answer a) -> -a.gmtCreate)
                .thenComparingLong(a -> -a.aid);
        if (sortType == 1) {
            list.sort(newest);
        } else {
            list.sort(Comparator.comparingInt((Model.Answer a) -> -(a.approvals.size() + a.useful.size()))
                    .thenComparing(newest));
        }
        return list;
    }

    private JsonElement answerList(Http.Req r) {
        long qid = r.requiredLong("问题", "qid", "questionId");
        question(qid);
        return Store.page(answersOf(qid, r.integer(0, "sortType")), r, a -> Views.answer(s, a, r.userId));
    }

    /** answer/one and answer/single (ResqAnswerOneForm: answerId, sortType, needNextIds). */
    private JsonElement answerOne(Http.Req r) {
        Model.Answer a = answer(r.requiredLong("回答", "answerId", "aid", "id"));
        JsonObject o = new JsonObject();
        o.add("answer", Views.answer(s, a, r.userId));
        Model.Question q = s.questions.get(a.qid);
        if (q != null && !q.deleted) {
            o.add("question", Views.question(s, q, r.userId));
        }
        if (r.integer(0, "needNextIds") == 1) {
            List<Model.Answer> order = answersOf(a.qid, r.integer(0, "sortType", "sort"));
            StringBuilder next = new StringBuilder();
            boolean after = false;
            for (Model.Answer other : order) {
                if (after) {
                    next.append(next.length() == 0 ? "" : ",").append(other.aid);
                }
                if (other.aid == a.aid) {
                    after = true;
                }
            }
            o.addProperty("nextIds", next.toString());
        }
        return o;
    }

    private JsonElement answerForUpdate(Http.Req r) {
        return Views.answer(s, ownAnswer(r), r.userId);
    }

    private JsonElement answersOfUser(Http.Req r) {
        Long id = r.lng("userId", "id");
        long whose = id != null ? id : r.user();
        s.user(whose);
        boolean self = r.userId != null && r.userId == whose;
        List<Model.Answer> list = new ArrayList<>();
        for (Model.Answer a : s.answers.values()) {
            if (a.userId == whose && !a.deleted && (self || a.anonymous != 1)) {
                list.add(a);
            }
        }
        return Store.page(Store.reversed(list), r, a -> Views.answer(s, a, r.userId));
    }

    private JsonElement dynamicsOfUser(Http.Req r) {
        Long id = r.lng("userId", "id");
        long whose = id != null ? id : r.user();
        s.user(whose);
        boolean self = r.userId != null && r.userId == whose;
        List<Model.Dynamic> list = new ArrayList<>();
        for (Model.Dynamic d : Store.reversed(s.dynamics)) {
            if (d.userId != whose) {
                continue;
            }
            Model.Question q = d.qid == null ? null : s.questions.get(d.qid);
            Model.Answer a = d.aid == null ? null : s.answers.get(d.aid);
            if ((q != null && q.deleted) || (a != null && a.deleted)) {
                continue;
            }
            boolean anonymousPost = (d.type == 1 && q != null && q.anonymous == 1)
                    || (d.type == 2 && a != null && a.anonymous == 1);
            if (anonymousPost && !self) {
                continue;
            }
            list.add(d);
        }
        return Store.page(list, r, d -> Views.dynamic(s, d, r.userId));
    }

    // ------------------------------------------------------------------ search

    /** search/query (GetQueryForm: keyword, lat, lng, page, rows): questions and answers, newest first. */
    private JsonElement search(Http.Req r) {
        String keyword = r.str("keyword", "key", "q");
        Double lat = r.dbl("lat");
        Double lng = r.dbl("lng");
        Model.User me = s.findUser(r.userId);
        if (!Store.known(lat, lng) && me != null) {
            lat = me.lat;
            lng = me.lng;
        }
        final Double fLat = lat;
        final Double fLng = lng;
        List<Object[]> hits = new ArrayList<>();
        if (keyword != null) {
            String k = keyword.toLowerCase(Locale.ROOT);
            for (Model.Question q : s.questions.values()) {
                if (!q.deleted && q.enable == 1 && (contains(q.title, k) || contains(q.summary, k))) {
                    hits.add(new Object[]{q, null, q.gmtCreate});
                }
            }
            for (Model.Answer a : s.answers.values()) {
                Model.Question q = s.questions.get(a.qid);
                if (!a.deleted && q != null && !q.deleted && contains(a.summary, k)) {
                    hits.add(new Object[]{q, a, a.gmtCreate});
                }
            }
        }
        hits.sort(Comparator.comparingLong(h -> -(Long) h[2]));
        return Store.page(hits, r, h -> Views.queryResult(s, (Model.Question) h[0], (Model.Answer) h[1], fLat, fLng, r.userId));
    }

    private static boolean contains(String text, String lowerKeyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerKeyword);
    }

    // ------------------------------------------------------------------ comments, collections, drafts

    /**
     * Comments on a question (targetType 1) or an answer (2); parentId answers another comment.
     * Notifies the owner (COMMENT_QUESTION / COMMENT_ANSWER) or the replied-to author
     * (COMMENT_CHILD_QUESTION / COMMENT_CHILD_ANSWER).
     */
    Model.Comment comment(long userId, int targetType, long targetId, Long parentId, String text) {
        s.user(userId);
        if (text == null || text.trim().isEmpty()) {
            throw Http.error(Http.BAD_PARAM, "评论内容不能为空");
        }
        Long qid;
        Long aid = null;
        long owner;
        if (targetType == 2) {
            Model.Answer a = answer(targetId);
            qid = a.qid;
            aid = a.aid;
            owner = a.userId;
        } else {
            Model.Question q = question(targetId);
            qid = q.qid;
            owner = q.userId;
        }
        Model.Comment parent = null;
        if (parentId != null) {
            parent = s.comments.get(parentId);
            if (parent == null || parent.deleted) {
                throw Http.error(Http.NOT_FOUND, "评论不存在或已删除");
            }
        }
        Model.Comment c = new Model.Comment();
        c.id = s.newId();
        c.userId = userId;
        c.targetType = targetType;
        c.targetId = targetId;
        c.parentId = parentId;
        c.toUserId = parent == null ? owner : parent.userId;
        c.content = text;
        c.gmtCreate = s.now();
        s.comments.put(c.id, c);
        int type = parent == null ? (targetType == 2 ? 12 : 11) : (targetType == 2 ? 14 : 13);
        s.notify(c.toUserId, userId, type, qid, aid, c.id, parentId, summaryOf(text));
        return c;
    }

    /** Collects or un-collects an answer (status 1/0, null toggles); returns the new state. */
    boolean collect(long userId, long aid, Integer status) {
        Model.Answer a = answer(aid);
        boolean on = status == null ? !a.collects.contains(userId) : status == 1;
        if (on && a.collects.add(userId)) {
            Model.Collect c = new Model.Collect();
            c.userId = userId;
            c.aid = aid;
            c.gmtCreate = s.now();
            s.collects.add(c);
        } else if (!on) {
            a.collects.remove(userId);
            s.collects.removeIf(c -> c.userId == userId && c.aid == aid);
        }
        return on;
    }

    /** Saves a draft (SetDraftForm: aid, qid, type, title, content, posInfo, areaCode, lat, lng; pkId/id updates one). */
    Model.Draft saveDraft(long userId, Http.Req r) {
        s.user(userId);
        Long id = r.lng("pkId", "id");
        Model.Draft d = id == null ? null : s.drafts.get(id);
        if (d != null && d.userId != userId) {
            throw Http.error(Http.FORBIDDEN, "草稿不存在");
        }
        if (d == null) {
            d = new Model.Draft();
            d.pkId = s.newId();
            d.userId = userId;
            d.gmtCreate = s.now();
            s.drafts.put(d.pkId, d);
        }
        d.aid = r.lng("aid");
        d.qid = r.lng("qid");
        d.type = r.integer("type");
        d.title = r.str("title");
        if (d.title == null && d.qid != null) {
            // an answer's draft is listed under its question's title
            d.title = question(d.qid).title;
        }
        d.content = r.str("content");
        d.posInfo = r.str("posInfo");
        d.areaCode = r.str("areaCode");
        d.lat = r.dbl("lat");
        d.lng = r.dbl("lng");
        d.gmtModified = s.now();
        return d;
    }

    /** The user's drafts, newest change first. */
    List<Model.Draft> drafts(long userId) {
        List<Model.Draft> list = new ArrayList<>();
        for (Model.Draft d : s.drafts.values()) {
            if (d.userId == userId) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparingLong((Model.Draft d) -> -d.gmtModified).thenComparingLong(d -> -d.pkId));
        return list;
    }

    /** draft/one: the user's newest draft of an answer to the question (qid). */
    private JsonElement draftOfQuestion(Http.Req r) {
        long qid = r.requiredLong("问题", "qid");
        for (Model.Draft d : drafts(r.user())) {
            if (d.qid != null && d.qid == qid && d.aid == null) {
                return Views.draft(d);
            }
        }
        throw Http.error(Http.NOT_FOUND, "草稿不存在");
    }

    void deleteDraft(long userId, long pkId) {
        Model.Draft d = s.drafts.get(pkId);
        if (d == null || d.userId != userId) {
            throw Http.error(Http.NOT_FOUND, "草稿不存在");
        }
        s.drafts.remove(pkId);
    }

    // ------------------------------------------------------------------ achievements

    private int questionCount(long userId) {
        int n = 0;
        for (Model.Question q : s.questions.values()) {
            if (q.userId == userId && !q.deleted) {
                n++;
            }
        }
        return n;
    }

    private int answerCount(long userId) {
        int n = 0;
        for (Model.Answer a : s.answers.values()) {
            if (a.userId == userId && !a.deleted) {
                n++;
            }
        }
        return n;
    }

    private boolean earned(long userId, int achievementId, String areaCode) {
        for (Model.Achievement a : s.achievements) {
            if (a.userId == userId && a.achievementId == achievementId
                    && (areaCode == null || areaCode.equals(a.areaCode))) {
                return true;
            }
        }
        return false;
    }

    private Model.Achievement award(long userId, int achievementId, int type, String name, String desc, int rating) {
        Model.Achievement a = new Model.Achievement();
        a.id = s.newId();
        a.userId = userId;
        a.achievementId = achievementId;
        a.type = type;
        a.name = name;
        a.desc = desc;
        a.rating = rating;
        a.gmtCreate = s.now();
        s.achievements.add(a);
        return a;
    }

    /** Grants the normal achievements the user's counts now reach (NotifyType ACHIEVEMENT_NORMAL). */
    void awardNormalAchievements(long userId) {
        for (NormalAchievement n : normalAchievements) {
            if (!earned(userId, n.id, null) && n.count.applyAsInt(userId) >= n.needed) {
                Model.Achievement a = award(userId, n.id, 1, n.name, n.desc, n.rating);
                s.notify(userId, null, 23, null, null, a.id, null, n.name);
            }
        }
    }

    /**
     * Grants the place achievements of a post's area (a 6-digit area code): its province, city and
     * district, each once (NotifyType ACHIEVEMENT_GEO).
     */
    void awardGeoAchievements(long userId, String areaCode, String cityName, String posInfo) {
        if (areaCode == null || !areaCode.matches("\\d{6}")) {
            return;
        }
        String[] codes = {areaCode.substring(0, 2) + "0000", areaCode.substring(0, 4) + "00", areaCode};
        String[] names = {s.areaNames.get(codes[0]), cityName != null ? cityName : s.areaNames.get(codes[1]),
                posInfo != null ? posInfo : s.areaNames.get(codes[2])};
        for (int level = 1; level <= 3; level++) {
            String code = codes[level - 1];
            if (level > 1 && code.equals(codes[level - 2])) {
                continue;
            }
            int achievementId = 2000 + level;
            if (earned(userId, achievementId, code)) {
                continue;
            }
            String place = names[level - 1] != null ? names[level - 1] : code;
            Model.Achievement a = award(userId, achievementId, 2, "点亮" + place,
                    "第一次在" + place + "提问或回答", level);
            a.areaCode = code;
            a.level = level;
            s.notify(userId, null, 22, null, null, a.id, null, a.name);
        }
    }

    /** achievement/list/normal (GetAchievementForm): status 1 earned, 0 still to earn, none both. */
    private JsonElement normalAchievementList(Http.Req r) {
        Long id = r.lng("userId", "id");
        long whose = id != null ? id : r.user();
        s.user(whose);
        Integer status = r.integer("status");
        List<JsonElement> rows = new ArrayList<>();
        if (status == null || status == 1) {
            for (Model.Achievement a : Store.reversed(s.achievements)) {
                if (a.userId == whose && a.type == 1) {
                    rows.add(Views.achievement(a));
                }
            }
        }
        if (status == null || status == 0) {
            for (NormalAchievement n : normalAchievements) {
                if (!earned(whose, n.id, null)) {
                    rows.add(Views.achievementToEarn(n));
                }
            }
        }
        return Store.page(rows, r, e -> e);
    }

    /**
     * achievement/list/geo (GetAchievementForm): sortType 1/2/3 picks province/city/district
     * (LocationScope; 0 and 5 all), province2Code and city4Code narrow by area code prefix.
     */
    private JsonElement geoAchievementList(Http.Req r) {
        Long id = r.lng("userId", "id");
        long whose = id != null ? id : r.user();
        s.user(whose);
        int level = r.integer(0, "sortType");
        String province = r.str("province2Code");
        String city = r.str("city4Code");
        List<Model.Achievement> list = new ArrayList<>();
        for (Model.Achievement a : Store.reversed(s.achievements)) {
            if (a.userId != whose || a.type != 2) {
                continue;
            }
            if (level >= 1 && level <= 3 && a.level != level) {
                continue;
            }
            if (province != null && !a.areaCode.startsWith(prefix(province, 2))) {
                continue;
            }
            if (city != null && !a.areaCode.startsWith(prefix(city, 4))) {
                continue;
            }
            list.add(a);
        }
        return Store.page(list, r, Views::achievement);
    }

    private static String prefix(String code, int n) {
        return code.length() > n ? code.substring(0, n) : code;
    }
}
