/*
 * Serves the notification endpoints from the records kept in the shared Store: each list endpoint
 * takes the caller's notifications through mine (filtered by recipient, kind set and read state,
 * in reversed order of the store's map), drops those whose question or answer is gone, and pages
 * them through a per-kind view. group folds related types (1 and 2, 6 and 7, 11 to 14, 20 and 21)
 * into one key, which both the notify/list summary and the group-wide read marks use. Read
 * endpoints resolve an id or type to a list of notifications and set their read flag in place.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Backend stand-in (notifications): the message lists (notify/list and one list per kind), the
 * unread count and the read marks. The notifications themselves are made by the events that cause
 * them ({@link Store#notify}); their types are the app's NotifyType codes.
 */
final class Notices {

    static final Set<Integer> AT = set(1, 2);
    static final Set<Integer> NEW_ANSWER = set(3, 10);
    static final Set<Integer> FOLLOW_FAN = set(4);
    static final Set<Integer> INVITE = set(5);
    static final Set<Integer> APPROVAL_USEFUL = set(6, 7);
    static final Set<Integer> GOOD_QUESTION = set(8);
    static final Set<Integer> COMMENT = set(11, 12, 13, 14);
    static final Set<Integer> ACHIEVEMENT_GEO = set(22);
    static final Set<Integer> ACHIEVEMENT_NORMAL = set(23);
    static final Set<Integer> NEAR_QUESTION = set(24);
    /** Kinds the app marks read one item at a time (or with read/child/all). */
    static final Set<Integer> ITEM_BY_ITEM = union(INVITE, COMMENT);

    private final Store s;

    Notices(Store s) {
        this.s = s;
    }

    private static Set<Integer> set(Integer... types) {
        return new HashSet<>(Arrays.asList(types));
    }

    private static Set<Integer> union(Set<Integer> a, Set<Integer> b) {
        Set<Integer> u = new HashSet<>(a);
        u.addAll(b);
        return u;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("notify/list", this::groups);
        r.put("notify/getUnReadNum", req -> Views.obj("num", mine(req.user(), null, true).size()));
        r.put("notify/list/goodQuestion", req -> list(req, GOOD_QUESTION, this::goodQuestion));
        r.put("notify/list/au", req -> list(req, APPROVAL_USEFUL, n -> approvalOrUseful(n, req.userId)));
        r.put("notify/list/comment", req -> list(req, COMMENT, this::comment));
        r.put("notify/list/nearQuestion", req -> list(req, NEAR_QUESTION, this::nearQuestion));
        r.put("notify/list/newAchievementGeo", req -> list(req, ACHIEVEMENT_GEO, this::achievement));
        r.put("notify/list/newAchievementNormal", req -> list(req, ACHIEVEMENT_NORMAL, this::achievement));
        r.put("notify/list/user", this::newFollowers);
        r.put("notify/list/newAnswer", req -> list(req, NEW_ANSWER, n -> newAnswer(n, req.userId)));
        r.put("notify/list/at", req -> list(req, AT, n -> atMe(n, req.userId)));
        r.put("notify/list/invite", req -> list(req, INVITE, this::invite));
        r.put("notify/read", this::read);
        r.put("notify/read/all", req -> {
            mark(mine(req.user(), null, false));
            return Views.common("已全部标为已读");
        });
        r.put("notify/read/child", this::readChild);
        r.put("notify/read/child/all", this::readChildAll);
    }

    // ------------------------------------------------------------------ selection

    /** The user's notifications of the given kinds (all kinds if null), newest first. */
    List<Model.Notification> mine(long userId, Set<Integer> types, boolean unreadOnly) {
        List<Model.Notification> list = new ArrayList<>();
        for (Model.Notification n : Store.reversed(new ArrayList<>(s.notifications.values()))) {
            if (n.toUserId == userId && (types == null || types.contains(n.type)) && (!unreadOnly || !n.read)) {
                list.add(n);
            }
        }
        return list;
    }

    /** Whether the question and answer the notification is about still exist. */
    private boolean live(Model.Notification n) {
        Model.Question q = n.qid == null ? null : s.questions.get(n.qid);
        Model.Answer a = n.aid == null ? null : s.answers.get(n.aid);
        return !(n.qid != null && (q == null || q.deleted)) && !(n.aid != null && (a == null || a.deleted));
    }

    private JsonElement list(Http.Req r, Set<Integer> types, Function<Model.Notification, JsonElement> view) {
        List<Model.Notification> list = new ArrayList<>();
        for (Model.Notification n : mine(r.user(), types, false)) {
            if (live(n)) {
                list.add(n);
            }
        }
        return Store.page(list, r, view);
    }

    private static String group(int type) {
        if (AT.contains(type)) {
            return "at";
        }
        if (APPROVAL_USEFUL.contains(type)) {
            return "au";
        }
        if (COMMENT.contains(type)) {
            return "comment";
        }
        if (type == 20 || type == 21) {
            return "overtime";
        }
        return String.valueOf(type);
    }

    private static void mark(List<Model.Notification> list) {
        for (Model.Notification n : list) {
            n.read = true;
        }
    }

    // ------------------------------------------------------------------ endpoints

    /** notify/list: one NotifyEntity per kind, newest kind first, with its unread and total counts. */
    private JsonElement groups(Http.Req r) {
        long me = r.user();
        Map<String, List<Model.Notification>> groups = new LinkedHashMap<>();
        for (Model.Notification n : mine(me, null, false)) {
            groups.computeIfAbsent(group(n.type), k -> new ArrayList<>()).add(n);
        }
        return Store.page(new ArrayList<>(groups.values()), r, this::groupEntry);
    }

    private JsonElement groupEntry(List<Model.Notification> g) {
        Model.Notification latest = g.get(0);
        int unread = 0;
        List<Long> senders = new ArrayList<>();
        for (Model.Notification n : g) {
            if (!n.read) {
                unread++;
            }
            if (n.fromUserId != null && !senders.contains(n.fromUserId)) {
                senders.add(n.fromUserId);
            }
        }
        JsonObject o = Views.obj("id", latest.id, "qid", latest.qid, "aid", latest.aid, "objId", latest.objId,
                "content", latest.content, "gmtCreate", g.get(g.size() - 1).gmtCreate, "gmtModified", latest.gmtCreate,
                "type", latest.type, "unReadNum", unread, "msgCount", g.size());
        String[] prefixes = {"first", "second"};
        for (int i = 0; i < Math.min(2, senders.size()); i++) {
            Model.User u = s.findUser(senders.get(i));
            if (u != null) {
                Views.put(o, prefixes[i] + "UserId", u.userId);
                Views.put(o, prefixes[i] + "NickName", u.nickName);
                Views.put(o, prefixes[i] + "Avatar", u.avatar);
            }
        }
        return o;
    }

    /** notify/list/user: the users who followed me (FOLLOW_FAN), newest first, follow = I follow back. */
    private JsonElement newFollowers(Http.Req r) {
        long me = r.user();
        List<Model.User> list = new ArrayList<>();
        for (Model.Notification n : mine(me, FOLLOW_FAN, false)) {
            Model.User u = s.findUser(n.fromUserId);
            if (u != null && !list.contains(u)) {
                list.add(u);
            }
        }
        return Store.page(list, r, u -> Views.followUser(s, u, me));
    }

    /**
     * notify/read (SetCommonByUserIdForm id): a notification id marks that notification; a
     * question or answer id marks the notifications about it; the caller's own user id (what the
     * message screens send) or no id marks every kind except invites and comments, which the app
     * marks item by item. An optional {@code type} limits it to that kind's group.
     */
    private JsonElement read(Http.Req r) {
        long me = r.user();
        Long id = r.lng("id");
        Integer type = r.integer("type");
        if (id != null && id != me) {
            mark(about(me, id));
        } else if (type != null) {
            mark(ofGroup(me, type));
        } else {
            List<Model.Notification> list = new ArrayList<>();
            for (Model.Notification n : mine(me, null, true)) {
                if (!ITEM_BY_ITEM.contains(n.type)) {
                    list.add(n);
                }
            }
            mark(list);
        }
        return Views.common("已读");
    }

    /** notify/read/child: one notification (or those about a question/answer id). */
    private JsonElement readChild(Http.Req r) {
        long me = r.user();
        List<Model.Notification> list = about(me, r.requiredLong("通知", "id", "notifyId"));
        if (list.isEmpty()) {
            throw Http.error(Http.NOT_FOUND, "通知不存在");
        }
        mark(list);
        return Views.common("已读");
    }

    /** notify/read/child/all: the group of the notification id, or of {@code type}, or invites and comments. */
    private JsonElement readChildAll(Http.Req r) {
        long me = r.user();
        Long id = r.lng("id", "notifyId");
        Integer type = r.integer("type");
        Model.Notification n = id == null ? null : s.notifications.get(id);
        if (n != null && n.toUserId == me) {
            mark(ofGroup(me, n.type));
        } else if (type != null) {
            mark(ofGroup(me, type));
        } else {
            mark(mine(me, ITEM_BY_ITEM, true));
        }
        return Views.common("已全部标为已读");
    }

    private List<Model.Notification> about(long me, long id) {
        Model.Notification n = s.notifications.get(id);
        List<Model.Notification> list = new ArrayList<>();
        if (n != null) {
            if (n.toUserId == me) {
                list.add(n);
            }
            return list;
        }
        for (Model.Notification x : mine(me, null, false)) {
            if (Long.valueOf(id).equals(x.qid) || Long.valueOf(id).equals(x.aid) || Long.valueOf(id).equals(x.objId)) {
                list.add(x);
            }
        }
        return list;
    }

    private List<Model.Notification> ofGroup(long me, int type) {
        String g = group(type);
        List<Model.Notification> list = new ArrayList<>();
        for (Model.Notification n : mine(me, null, true)) {
            if (group(n.type).equals(g)) {
                list.add(n);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ item views

    private void from(JsonObject o, Model.Notification n, String prefix) {
        Model.User u = s.findUser(n.fromUserId);
        if (u != null) {
            Views.put(o, prefix + (prefix.isEmpty() ? "userId" : "UserId"), u.userId);
            Views.put(o, prefix + (prefix.isEmpty() ? "nickName" : "NickName"), u.nickName);
            Views.put(o, prefix + (prefix.isEmpty() ? "avatar" : "Avatar"), u.avatar);
        }
    }

    private void questionAuthor(JsonObject o, Model.Question q) {
        if (q.anonymous == 1) {
            Views.put(o, "userId", 0L);
            Views.put(o, "nickName", Views.ANONYMOUS_NAME);
            Views.put(o, "avatar", "");
            return;
        }
        Model.User u = s.findUser(q.userId);
        Views.put(o, "userId", q.userId);
        if (u != null) {
            Views.put(o, "nickName", u.nickName);
            Views.put(o, "avatar", u.avatar);
        }
    }

    private void questionFields(JsonObject o, Model.Question q) {
        Views.put(o, "content", q.title);
        Views.put(o, "questionPosInfo", q.showLoc == 1 ? q.posInfo : null);
        Views.put(o, "questionLat", q.lat == null ? 0d : q.lat);
        Views.put(o, "questionLng", q.lng == null ? 0d : q.lng);
        Views.put(o, "questionGmtCreate", q.gmtCreate);
        Views.put(o, "answerCount", Views.answerCount(s, q.qid));
        Views.put(o, "usefulCount", q.useful.size());
    }

    /** NotifyGoodQuestionEntity: someone found my question useful. */
    private JsonElement goodQuestion(Model.Notification n) {
        JsonObject o = Views.obj("notifyId", n.id, "type", n.type, "isRead", Views.flag(n.read), "objId", n.objId,
                "parentId", n.parentId, "gmtCreate", n.gmtCreate);
        from(o, n, "from");
        Model.Question q = s.questions.get(n.qid);
        if (q != null) {
            questionAuthor(o, q);
            questionFields(o, q);
        }
        return o;
    }

    /** NotifyNearQuestionEntity: a reward question was posted near me. */
    private JsonElement nearQuestion(Model.Notification n) {
        JsonObject o = (JsonObject) goodQuestion(n);
        Model.Question q = s.questions.get(n.qid);
        if (q != null) {
            Views.put(o, "money", q.money);
        }
        return o;
    }

    /** NotifyInviteEntity: someone invited me to answer their question. */
    private JsonElement invite(Model.Notification n) {
        JsonObject o = Views.obj("notifyId", n.id, "type", n.type, "isRead", Views.flag(n.read), "objId", n.objId,
                "parentId", n.parentId, "gmtCreate", n.gmtCreate);
        from(o, n, "invite");
        Model.Question q = s.questions.get(n.qid);
        if (q != null) {
            questionAuthor(o, q);
            questionFields(o, q);
            o.remove("questionGmtCreate");
        }
        return o;
    }

    /** NotifyCommentEntity: a comment on my question/answer or a reply to my comment. */
    private JsonElement comment(Model.Notification n) {
        JsonObject o = Views.obj("notifyId", n.id, "type", n.type, "isRead", Views.flag(n.read), "commentId", n.objId,
                "qid", n.qid, "aid", n.aid, "gmtCreate", n.gmtCreate);
        from(o, n, "");
        Model.Comment c = n.objId == null ? null : s.comments.get(n.objId);
        Views.put(o, "content", c != null ? c.content : n.content);
        Views.put(o, "feedGmtCreate", c != null ? c.gmtCreate : n.gmtCreate);
        Model.Answer a = n.aid == null ? null : s.answers.get(n.aid);
        if (a != null) {
            Views.put(o, "answerUsefulCount", a.useful.size());
            Views.put(o, "answerCommentCount", Views.commentCount(s, 2, a.aid));
        }
        Model.Question q = n.qid == null ? null : s.questions.get(n.qid);
        if (q != null) {
            Views.put(o, "questionUsefulCount", q.useful.size());
            Views.put(o, "questionAnswerCount", Views.answerCount(s, q.qid));
        }
        return o;
    }

    /** NotifyAUEntity: my answer (AnswerEntity fields) plus who approved it or found it useful. */
    private JsonElement approvalOrUseful(Model.Notification n, Long viewer) {
        Model.Answer a = s.answers.get(n.aid);
        JsonObject o = a == null ? new JsonObject() : Views.answer(s, a, viewer);
        from(o, n, "from");
        Views.put(o, "feedGmtCreate", n.gmtCreate);
        Views.put(o, "type", n.type);
        return o;
    }

    /** NewAnswerEntity: a new answer to my question or to a question I follow; id = the notification. */
    private JsonElement newAnswer(Model.Notification n, Long viewer) {
        Model.Answer a = s.answers.get(n.aid);
        JsonObject o = a == null ? new JsonObject() : Views.answer(s, a, viewer);
        for (String unused : new String[]{"followAuthor", "useful", "approval", "disapproval", "collect", "myIntro",
                "title", "questionTitle", "lastModifyTime"}) {
            o.remove(unused);
        }
        Views.put(o, "id", n.id);
        return o;
    }

    /** NotifyAtMeEntity: I was mentioned in a question (type 1) or an answer (type 2). */
    private JsonElement atMe(Model.Notification n, Long viewer) {
        JsonObject o = Views.obj("type", n.type, "objId", n.objId, "qid", n.qid, "aid", n.aid,
                "feedTime", n.gmtCreate, "content", n.content);
        from(o, n, "");
        Model.Question q = n.qid == null ? null : s.questions.get(n.qid);
        if (q != null) {
            Views.put(o, "questionTitle", q.title);
            Views.put(o, "questionLat", q.lat == null ? 0d : q.lat);
            Views.put(o, "questionLng", q.lng == null ? 0d : q.lng);
            Views.put(o, "questionPosInfo", q.showLoc == 1 ? q.posInfo : null);
            Views.put(o, "questionUsefulCount", q.useful.size());
            Views.put(o, "questionAnswerCount", Views.answerCount(s, q.qid));
            Views.put(o, "gmtCreate", q.gmtCreate);
        }
        Model.Answer a = n.aid == null ? null : s.answers.get(n.aid);
        if (a != null) {
            Views.put(o, "answerCity", a.cityName);
            Views.put(o, "answerApprovalCount", a.approvals.size());
            Views.put(o, "answerUsefulCount", a.useful.size());
            Views.put(o, "answerCommentCount", Views.commentCount(s, 2, a.aid));
            Views.put(o, "gmtCreate", a.gmtCreate);
        }
        return o;
    }

    /** AchievementEntity of a new-achievement notification. */
    private JsonElement achievement(Model.Notification n) {
        for (Model.Achievement a : s.achievements) {
            if (n.objId != null && a.id == n.objId) {
                return Views.achievement(a);
            }
        }
        return Views.obj("achievementName", n.content, "gmtCreate", n.gmtCreate, "rating", 0);
    }
}
