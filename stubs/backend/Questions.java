/*
 * Serves the question, area, place-bookmark, daily sign-in, follow-feed and recommendation routes
 * by reading parameters through Http.Req and reading or changing the shared Store's maps and lists
 * in place, handing question lookups and useful/follow marks to Content and reward-task state to
 * Orders. Nothing works until routes has put every handler into the caller's map. The map and area
 * listings keep only questions that are not deleted, still enabled and not withdrawn, build each
 * row with Views, and page them with Store.page, except nearby, which slices its own pages by
 * offset, and the area lists, which go out whole. Withdrawing, deleting and republishing a reward
 * question move its money through Store.changeBalance, so the reward returns to the asker's
 * balance or is charged again.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (questions and places): QuestionApi (question/listOneSelf, question/one,
 * question/updateStatus, question/list/nearby|geo|plate), QuestionActionService (question/useful,
 * question/follow, question/delete), GeoService (areainfo/list/*, collect/geo,
 * sign/sign, sign/geo) and CircleService (dynamic/list/follow, recommend/list).
 */
final class Questions {

    private final Store s;
    private final Content content;
    private final Orders orders;

    Questions(Store s, Content content, Orders orders) {
        this.s = s;
        this.content = content;
        this.orders = orders;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("question/listOneSelf", this::listOneSelf);
        r.put("question/one", req -> Views.question(s, content.question(req.requiredLong("问题", "qid", "id")), req.userId));
        r.put("question/updateStatus", this::updateStatus);
        r.put("question/useful", req -> mark(req, true));
        r.put("question/follow", req -> mark(req, false));
        r.put("question/delete", this::delete);
        r.put("question/list/nearby", this::nearby);
        r.put("question/list/geo", this::geo);
        r.put("question/list/plate", this::plate);
        r.put("areainfo/list/country", req -> areas(req, 0));
        r.put("areainfo/list/province", req -> areas(req, 1));
        r.put("areainfo/list/city", req -> areas(req, 2));
        r.put("collect/geo", this::collectGeo);
        r.put("sign/sign", this::sign);
        r.put("sign/geo", this::signGeo);
        r.put("dynamic/list/follow", this::followDynamics);
        r.put("recommend/list", this::recommends);
    }

    /** The visible questions (not deleted, not banned, not withdrawn by the asker). */
    private List<Model.Question> visible() {
        List<Model.Question> list = new ArrayList<>();
        for (Model.Question q : s.questions.values()) {
            if (!q.deleted && q.enable == 1 && q.rewardStatus != 7) {
                list.add(q);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ QuestionApi

    /** question/listOneSelf (GetCommonByUserIdForm: userId/id, status = rewardStatus filter). */
    private JsonElement listOneSelf(Http.Req r) {
        orders.syncTasks();
        Long id = r.lng("userId", "id");
        long whose = id != null ? id : r.user();
        s.user(whose);
        boolean self = r.userId != null && r.userId == whose;
        Integer status = r.integer("status");
        List<Model.Question> list = new ArrayList<>();
        for (Model.Question q : Store.reversed(new ArrayList<>(s.questions.values()))) {
            if (q.userId == whose && !q.deleted && (self || q.anonymous != 1)
                    && (status == null || status == q.rewardStatus)) {
                list.add(q);
            }
        }
        return Store.page(list, r, this::myQuestion);
    }

    /** MyQuestionSubject: the order is the question's adopted (else latest) task. */
    private JsonObject myQuestion(Model.Question q) {
        Model.Task t = orders.mainTask(q.qid);
        return Views.obj("id", q.qid, "title", q.title, "gmtCreate", q.gmtCreate, "type", q.rewardType,
                "rewardStatus", q.rewardStatus, "answerCount", Views.answerCount(s, q.qid),
                "finishTime", q.finishTime, "orderId", t == null ? null : t.orderId,
                "orderStatus", t == null ? null : t.status);
    }

    /** question/useful and question/follow (AgreeForm: id, yesOrNo; none toggles). */
    private JsonElement mark(Http.Req r, boolean useful) {
        long me = r.user();
        long qid = r.requiredLong("问题", "id", "qid");
        Integer yesOrNo = r.integer("yesOrNo", "status");
        boolean on = useful ? content.markQuestionUseful(me, qid, yesOrNo) : content.followQuestion(me, qid, yesOrNo);
        String info = on ? (useful ? "已标记为好问题" : "关注成功") : "已取消";
        return Views.common(info, qid, String.valueOf(qid), Views.flag(on));
    }

    /** question/delete (SetCommonByUserIdForm: id): the asker deletes the question; a waiting reward goes back. */
    private JsonElement delete(Http.Req r) {
        long me = r.user();
        Model.Question q = content.question(r.requiredLong("问题", "id", "qid"));
        if (q.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能删除自己的问题");
        }
        if (q.rewardType == 1 && (q.rewardStatus == 1 || q.rewardStatus == 8)) {
            s.changeBalance(me, q.money, 6, "Q" + q.qid, null);
            q.rewardStatus = 7;
        }
        q.deleted = true;
        return Views.common("删除成功", q.qid, null, null);
    }

    /**
     * question/updateStatus (SetCommonByUserIdForm: id, clientStatus; reason/reasonId optional):
     * the asker withdraws the question (its reward goes back to the balance); clientStatus is the
     * order state the asker's screen showed (none, or 2 taken), refused once the task is answered.
     * clientStatus 8 publishes the reward again.
     */
    private JsonElement updateStatus(Http.Req r) {
        long me = r.user();
        Model.Question q = content.question(r.requiredLong("问题", "id", "qid"));
        if (q.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能修改自己的问题");
        }
        int status = r.integer(-1, "clientStatus", "status");
        String reason = r.str("reason");
        Integer reasonId = r.integer("reasonId");
        if (reason == null && reasonId != null) {
            reason = Orders.reasonText(s, reasonId);
        }
        if (status != 8) {
            if (q.rewardType != 1 || (q.rewardStatus != 1 && q.rewardStatus != 8)) {
                throw Http.error(Http.BAD_PARAM, "该问题当前不能取消");
            }
            Model.Task taken = orders.takenTask(q.qid);
            if (taken != null && taken.status == 3) {
                throw Http.error(Http.BAD_PARAM, "当前问题已有人回答，请先去采纳");
            }
            s.changeBalance(me, q.money, 6, "Q" + q.qid, null);
            q.rewardStatus = 7;
            q.finishTime = s.now();
        } else {
            if (q.rewardType != 1 || (q.rewardStatus != 7 && q.rewardStatus != 9)) {
                throw Http.error(Http.BAD_PARAM, "该问题当前不能重新发布");
            }
            s.changeBalance(me, q.money.negate(), 4, "Q" + q.qid, null);
            q.rewardStatus = 8;
            q.finishTime = null;
        }
        q.statusReason = reason;
        q.lastModifyTime = s.now();
        return Views.common("操作成功", q.qid, String.valueOf(q.rewardStatus), q.rewardStatus);
    }

    private Double[] position(Http.Req r) {
        Double lat = r.dbl("lat");
        Double lng = r.dbl("lng");
        Model.User me = s.findUser(r.userId);
        if (!Store.known(lat, lng) && me != null) {
            lat = me.lat;
            lng = me.lng;
        }
        return new Double[]{lat, lng};
    }

    private JsonObject questionAt(Model.Question q, Double lat, Double lng, Long viewer) {
        JsonObject o = Views.question(s, q, viewer);
        Double d = Store.known(lat, lng) && Store.known(q.lat, q.lng) ? Store.distance(lat, lng, q.lat, q.lng) : null;
        if (d != null) {
            o.addProperty("distance", d.floatValue());
        }
        return o;
    }

    /**
     * question/list/nearby (lat, lng, page, rows, nextPageValue; distance = radius in metres,
     * optional): the questions with a position, nearest first (then newest). nextPageValue is the
     * offset of the next page, absent after the last.
     */
    private JsonElement nearby(Http.Req r) {
        Double[] pos = position(r);
        final Double lat = pos[0];
        final Double lng = pos[1];
        Double radius = r.dbl("distance", "radius");
        List<Object[]> list = new ArrayList<>();
        for (Model.Question q : visible()) {
            if (!Store.known(q.lat, q.lng)) {
                continue;
            }
            Double d = Store.known(lat, lng) ? Store.distance(lat, lng, q.lat, q.lng) : null;
            if (radius != null && radius > 0 && d != null && d > radius) {
                continue;
            }
            list.add(new Object[]{q, d == null ? Double.MAX_VALUE : d});
        }
        list.sort(Comparator.comparingDouble((Object[] o) -> (Double) o[1])
                .thenComparingLong(o -> -((Model.Question) o[0]).gmtCreate)
                .thenComparingLong(o -> -((Model.Question) o[0]).qid));
        int rows = r.rows();
        Long cursor = r.lng("nextPageValue");
        int from = cursor != null ? (int) Math.max(0, cursor) : (r.page() - 1) * rows;
        from = Math.min(from, list.size());
        int to = Math.min(list.size(), from + rows);
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        for (Object[] o : list.subList(from, to)) {
            arr.add(questionAt((Model.Question) o[0], lat, lng, r.userId));
        }
        JsonObject o = Views.obj("total", list.size(), "resultSize", arr.size());
        o.add("rows", arr);
        if (to < list.size()) {
            o.addProperty("nextPageValue", String.valueOf(to));
        }
        return o;
    }

    /**
     * question/list/geo (lat, lng, zoom and the bounds minLat/maxLat/minLng/maxLng, also named
     * swLat/neLat/swLng/neLng): the questions inside the region; without bounds, those within a
     * radius that shrinks with the zoom.
     */
    private JsonElement geo(Http.Req r) {
        Double[] pos = position(r);
        Double minLat = r.dbl("minLat", "swLat", "southLat", "bottomLat");
        Double maxLat = r.dbl("maxLat", "neLat", "northLat", "topLat");
        Double minLng = r.dbl("minLng", "swLng", "westLng", "leftLng");
        Double maxLng = r.dbl("maxLng", "neLng", "eastLng", "rightLng");
        boolean bounds = minLat != null && maxLat != null && minLng != null && maxLng != null;
        double zoom = r.dbl("zoom") == null ? 12d : r.dbl("zoom");
        double radius = 40_000_000d / Math.pow(2, Math.max(1d, zoom));
        List<Model.Question> list = new ArrayList<>();
        for (Model.Question q : visible()) {
            if (!Store.known(q.lat, q.lng)) {
                continue;
            }
            if (bounds) {
                if (q.lat < Math.min(minLat, maxLat) || q.lat > Math.max(minLat, maxLat)
                        || q.lng < Math.min(minLng, maxLng) || q.lng > Math.max(minLng, maxLng)) {
                    continue;
                }
            } else if (Store.known(pos[0], pos[1]) && Store.distance(pos[0], pos[1], q.lat, q.lng) > radius) {
                continue;
            }
            list.add(q);
        }
        list = Store.reversed(list);
        return Store.page(list, r, q -> questionAt(q, pos[0], pos[1], r.userId));
    }

    /**
     * question/list/plate (GetPlateForm: areaCode, keyword, sortType, page, rows): the questions
     * posted in the area (the code's prefix: province XX0000, city XXXX00), sortType 1 newest, 2 most
     * answered, else newest; no adverts are stored, so every row is a question (adType 0).
     */
    private JsonElement plate(Http.Req r) {
        String code = r.str("areaCode");
        String keyword = r.str("keyword");
        String prefix = code == null ? null : code.endsWith("0000") ? code.substring(0, Math.max(0, code.length() - 4))
                : code.endsWith("00") ? code.substring(0, code.length() - 2) : code;
        List<Model.Question> list = new ArrayList<>();
        for (Model.Question q : Store.reversed(visible())) {
            if (prefix != null && (q.areaCode == null || !q.areaCode.startsWith(prefix))) {
                continue;
            }
            if (keyword != null && !(has(q.title, keyword) || has(q.summary, keyword))) {
                continue;
            }
            list.add(q);
        }
        if (r.integer(0, "sortType") == 2) {
            list.sort(Comparator.comparingInt((Model.Question q) -> -Views.answerCount(s, q.qid)));
        }
        return Store.page(list, r, q -> {
            JsonObject o = Views.question(s, q, r.userId);
            o.addProperty("adType", 0);
            return o;
        });
    }

    private static boolean has(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    // ------------------------------------------------------------------ GeoService

    /**
     * areainfo/list/country|province|city: the areas that have posted questions or answers, with
     * the mean position of their posts. Level 0 is the country (area codes of China are 6 digits),
     * 1 the provinces (XX0000), 2 the cities (XXXX00); the names are those sent with the posts.
     */
    private JsonElement areas(Http.Req r, int level) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        List<Object[]> posts = new ArrayList<>();
        for (Model.Question q : visible()) {
            posts.add(new Object[]{q.areaCode, q.lat, q.lng});
        }
        for (Model.Answer a : s.answers.values()) {
            if (!a.deleted) {
                posts.add(new Object[]{a.areaCode, a.lat, a.lng});
            }
        }
        for (Object[] p : posts) {
            String code = (String) p[0];
            if (code == null || !code.matches("\\d{6}") || !Store.known((Double) p[1], (Double) p[2])) {
                continue;
            }
            String key = level == 0 ? "100000" : level == 1 ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
            double[] sum = sums.computeIfAbsent(key, k -> new double[3]);
            sum[0] += (Double) p[1];
            sum[1] += (Double) p[2];
            sum[2]++;
        }
        List<JsonObject> rows = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            String code = e.getKey();
            double[] sum = e.getValue();
            String name = level == 0 ? "中国" : s.areaNames.get(code);
            if (name == null) {
                name = code;
            }
            JsonObject o = Views.obj("id", ++n, "type", level, "name", name, "lat", sum[0] / sum[2],
                    "lng", sum[1] / sum[2], "intro", (int) sum[2] + "条内容");
            if (level == 2) {
                Views.put(o, "areaCode", code);
                Views.put(o, "cityCode", code);
            } else {
                Views.put(o, "code", code);
            }
            String[] look = level == 1 ? Places.provinceLook(code) : null;
            if (look != null) {
                Views.put(o, "shorthand", look[0]);
                Views.put(o, "bgColor", look[1]);
            }
            if (level == 1 && r.userId != null) {
                for (Model.GeoCollect c : s.geoCollects) {
                    if (c.userId == r.userId && c.placeId != null && String.valueOf(c.placeId).equals(code)) {
                        Views.put(o, "collectId", c.id);
                    }
                }
            }
            rows.add(o);
        }
        return Store.all(rows, o -> o);
    }

    /** collect/geo (SetCollectGeoForm: id, lat, lng, posInfo, address, zoom, areaLevel). */
    private JsonElement collectGeo(Http.Req r) {
        long me = r.user();
        Model.GeoCollect c = new Model.GeoCollect();
        c.id = s.newId();
        c.userId = me;
        c.placeId = r.lng("id");
        Double lat = r.dbl("lat");
        Double lng = r.dbl("lng");
        if (!Store.known(lat, lng)) {
            throw Http.error(Http.BAD_PARAM, "位置不能为空");
        }
        c.lat = lat;
        c.lng = lng;
        c.posInfo = r.str("posInfo");
        c.address = r.str("address");
        Double zoom = r.dbl("zoom");
        c.zoom = zoom == null ? 0f : zoom.floatValue();
        c.areaLevel = r.integer("areaLevel");
        c.gmtCreate = s.now();
        s.geoCollects.add(c);
        return Views.common("收藏成功", c.id, null, null);
    }

    private static String today(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** sign/sign (SignForm; lat, lng, areaCode optional): once a day; resqFlag = days signed in a row. */
    private JsonElement sign(Http.Req r) {
        long me = r.user();
        String day = today(s.now());
        for (Model.Sign g : s.signs) {
            if (g.userId == me && day.equals(g.day)) {
                throw Http.error(Http.BAD_PARAM, "今天已经签到过了");
            }
        }
        Model.Sign g = new Model.Sign();
        g.id = s.newId();
        g.userId = me;
        g.day = day;
        g.lat = r.dbl("lat");
        g.lng = r.dbl("lng");
        g.areaCode = r.str("areaCode", "locationCode");
        g.gmtCreate = s.now();
        s.signs.add(g);
        int streak = 0;
        long t = s.now();
        while (true) {
            String d = today(t);
            boolean found = false;
            for (Model.Sign x : s.signs) {
                if (x.userId == me && d.equals(x.day)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                break;
            }
            streak++;
            t -= 24L * 3600 * 1000;
        }
        return Views.common("签到成功", g.id, String.valueOf(streak), 1);
    }

    /** sign/geo (locationCode): the province, city and district names of a 6-digit area code. */
    private JsonElement signGeo(Http.Req r) {
        String code = r.str("locationCode", "areaCode");
        if (code == null) {
            Model.User u = s.findUser(r.userId);
            code = u == null ? null : u.areaCode;
        }
        if (code == null || !code.matches("\\d{6}")) {
            throw Http.error(Http.BAD_PARAM, "地区编码不正确");
        }
        String p = code.substring(0, 2) + "0000";
        String c = code.substring(0, 4) + "00";
        return Views.obj("areaCode", code, "province", s.areaNames.get(p), "city", s.areaNames.get(c),
                "distinct", code.equals(c) ? null : s.areaNames.get(code), "cityCode", c);
    }

    // ------------------------------------------------------------------ CircleService

    /** dynamic/list/follow: the activity of the users the caller follows, newest first. */
    private JsonElement followDynamics(Http.Req r) {
        long me = r.user();
        List<Long> followees = s.followeeIds(me);
        List<Model.Dynamic> list = new ArrayList<>();
        for (Model.Dynamic d : Store.reversed(s.dynamics)) {
            if (!followees.contains(d.userId)) {
                continue;
            }
            Model.Question q = d.qid == null ? null : s.questions.get(d.qid);
            Model.Answer a = d.aid == null ? null : s.answers.get(d.aid);
            if ((q != null && q.deleted) || (a != null && a.deleted)) {
                continue;
            }
            if ((d.type == 1 && q != null && q.anonymous == 1) || (d.type == 2 && a != null && a.anonymous == 1)) {
                continue;
            }
            list.add(d);
        }
        return Store.page(list, r, d -> Views.dynamic(s, d, r.userId));
    }

    /** recommend/list: the answers most approved and found useful (then newest), with their question. */
    private JsonElement recommends(Http.Req r) {
        List<Model.Answer> list = new ArrayList<>();
        for (Model.Answer a : s.answers.values()) {
            Model.Question q = s.questions.get(a.qid);
            if (!a.deleted && q != null && !q.deleted && q.enable == 1) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingInt((Model.Answer a) -> -(a.approvals.size() + a.useful.size()))
                .thenComparingLong(a -> -a.gmtCreate));
        return Store.page(list, r, a -> {
            JsonObject o = Views.obj("aid", a.aid);
            o.add("question", Views.question(s, s.questions.get(a.qid), r.userId));
            o.add("answer", Views.answer(s, a, r.userId));
            return o;
        });
    }
}
