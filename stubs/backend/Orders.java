/*
 * Serves the reward-task, reason and report routes by changing the in-memory maps and lists of the
 * shared Store s in place, and reports failures as thrown Http.error values. The task routes run
 * syncTasks before they read tasks. It adds a task for each answer from someone other than the
 * asker on a live reward question (rewardType 1), and it moves that answerer's received task from
 * status 2 to answered (3). Receiving sets status 2. Adopting sets 4, credits q.money and moves
 * the question's other 2 or 3 tasks to 5. Cancel and reason/submit set 6.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (reward tasks): OrderApi (order/adopt, order/list/myTask, order/detail,
 * order/detail/summary, order/doubt, order/list/task, order/task/cancel), UserOrderApi
 * (order/read), ReasonApi (reason/list, reason/list/adopt|question|report, reason/submit: giving a
 * task up with a reason) and
 * ReportApi (report/submit).
 *
 * <p>A task (order) is what an answerer of a reward question holds: one per answerer and
 * question, made when their answer appears ({@link #syncTasks}). Adopting an answer completes its
 * task (status 4), pays the reward and completes the question (rewardStatus 4); the other answered
 * tasks of the question become not adopted (5); the answerer may give a task up (6).
 */
final class Orders {

    private final Store s;
    private final Content content;

    Orders(Store s, Content content) {
        this.s = s;
        this.content = content;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("order/adopt", this::adopt);
        r.put("order/list/myTask", req -> {
            syncTasks();
            return tasksOf(req, req.user(), true);
        });
        r.put("order/list/task", req -> {
            syncTasks();
            Long id = req.lng("userId", "id");
            return tasksOf(req, id != null ? id : req.user(), false);
        });
        r.put("order/detail", this::detail);
        r.put("order/detail/summary", this::summary);
        r.put("order/doubt", this::doubt);
        r.put("order/task/cancel", this::cancel);
        r.put("order/task/receive", this::receive);
        r.put("order/read", this::read);
        r.put("reason/list", req -> reasons(0));
        r.put("reason/list/adopt", req -> reasons(1));
        r.put("reason/list/question", req -> reasons(2));
        r.put("reason/list/report", req -> reasons(3));
        r.put("reason/submit", this::giveUp);
        r.put("report/submit", this::report);
    }

    // ------------------------------------------------------------------ tasks

    /** Makes the task of every answerer of a reward question that has none yet. */
    void syncTasks() {
        for (Model.Answer a : s.answers.values()) {
            Model.Question q = s.questions.get(a.qid);
            if (a.deleted || q == null || q.deleted || q.rewardType != 1 || a.userId == q.userId) {
                continue;
            }
            Model.Task taken = taskOf(q.qid, a.userId);
            if (taken != null) {
                if (taken.status == 2) {
                    taken.aid = a.aid;
                    taken.status = 3;
                    taken.gmtModified = a.gmtCreate;
                }
                continue;
            }
            Model.Task t = new Model.Task();
            t.orderId = s.newId();
            t.qid = q.qid;
            t.userId = a.userId;
            t.aid = a.aid;
            t.status = q.rewardStatus == 4 ? 5 : 3;
            t.gmtCreate = a.gmtCreate;
            t.gmtModified = a.gmtCreate;
            s.tasks.put(t.orderId, t);
        }
    }

    private Model.Task taskOf(long qid, long userId) {
        for (Model.Task t : s.tasks.values()) {
            if (t.qid == qid && t.userId == userId) {
                return t;
            }
        }
        return null;
    }

    /** The task of the question held by its taker (in progress, answered or complete), or null. */
    Model.Task takenTask(long qid) {
        syncTasks();
        return Views.takenTask(s, qid);
    }

    /** order/task/receive (ReceiveTaskForm: qid, latitude, longitude): takes a reward question's task. */
    private JsonElement receive(Http.Req r) {
        long me = r.user();
        Model.Question q = content.question(r.requiredLong("问题", "qid", "id"));
        if (q.rewardType != 1 || q.rewardStatus != 1) {
            throw Http.error(Http.BAD_PARAM, "该问题没有可接受的悬赏任务");
        }
        if (q.userId == me) {
            throw Http.error(Http.FORBIDDEN, "不能接受自己的任务");
        }
        if (takenTask(q.qid) != null) {
            throw Http.error(Http.FORBIDDEN, "该任务已被接受");
        }
        Model.Task t = taskOf(q.qid, me);
        if (t == null) {
            t = new Model.Task();
            t.orderId = s.newId();
            t.qid = q.qid;
            t.userId = me;
            t.gmtCreate = s.now();
            s.tasks.put(t.orderId, t);
        }
        t.status = 2;
        t.gmtModified = s.now();
        return Views.common("接受成功", t.orderId, String.valueOf(t.status), t.status);
    }

    /** The question's adopted task, else its latest one, else null. */
    Model.Task mainTask(long qid) {
        Model.Task latest = null;
        for (Model.Task t : s.tasks.values()) {
            if (t.qid == qid) {
                if (t.status == 4) {
                    return t;
                }
                latest = t;
            }
        }
        return latest;
    }

    private Model.Task task(long orderId) {
        syncTasks();
        Model.Task t = s.tasks.get(orderId);
        if (t == null) {
            throw Http.error(Http.NOT_FOUND, "订单不存在");
        }
        return t;
    }

    static String reasonText(Store s, Integer reasonId) {
        if (reasonId == null) {
            return null;
        }
        for (Model.Reason r : s.reasons) {
            if (r.reasonId == reasonId) {
                return r.content;
            }
        }
        throw Http.error(Http.BAD_PARAM, "原因不存在");
    }

    private static String statusText(int status) {
        switch (status) {
            case 2: return "进行中";
            case 3: return "已回答";
            case 4: return "已完成";
            case 5: return "未采纳";
            case 6: return "已取消";
            default: return "未知";
        }
    }

    /** order/adopt (SetAdoptForm: answerId, status 1 adopt / 0 not adopt; reasonId, reason optional). */
    private JsonElement adopt(Http.Req r) {
        long me = r.user();
        syncTasks();
        Model.Answer a = content.answer(r.requiredLong("回答", "answerId", "aid", "id"));
        Model.Question q = content.question(a.qid);
        if (q.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只有提问者可以采纳回答");
        }
        if (q.rewardType != 1 || (q.rewardStatus != 1 && q.rewardStatus != 8)) {
            throw Http.error(Http.BAD_PARAM, "该问题当前不能采纳");
        }
        Model.Task t = taskOf(q.qid, a.userId);
        if (t == null) {
            throw Http.error(Http.BAD_PARAM, "不能采纳自己的回答");
        }
        if (t.status != 3 && t.status != 2) {
            throw Http.error(Http.BAD_PARAM, "该任务当前不能采纳");
        }
        int status = r.integer(1, "status", "yesOrNo");
        t.reasonId = r.integer("reasonId");
        t.reason = r.str("reason");
        if (t.reason == null && t.reasonId != null) {
            t.reason = reasonText(s, t.reasonId);
        }
        t.aid = a.aid;
        t.gmtModified = s.now();
        if (status == 1) {
            t.status = 4;
            t.finishTime = s.now();
            a.adoptStatus = 1;
            q.rewardStatus = 4;
            q.finishTime = t.finishTime;
            s.changeBalance(a.userId, q.money, 5, "Q" + q.qid, null);
            for (Model.Task other : s.tasks.values()) {
                if (other.qid == q.qid && other != t && (other.status == 2 || other.status == 3)) {
                    other.status = 5;
                    other.gmtModified = s.now();
                }
            }
            return Views.common("采纳成功", t.orderId, String.valueOf(t.status), t.status);
        }
        t.status = 5;
        t.finishTime = s.now();
        a.adoptStatus = 0;
        return Views.common("已标记为不采纳", t.orderId, String.valueOf(t.status), t.status);
    }

    private JsonElement tasksOf(Http.Req r, long whose, boolean mine) {
        s.user(whose);
        Integer status = r.integer("status");
        List<Model.Task> list = new ArrayList<>();
        for (Model.Task t : Store.reversed(new ArrayList<>(s.tasks.values()))) {
            Model.Question q = s.questions.get(t.qid);
            if (t.userId == whose && q != null && !q.deleted && (status == null || status == t.status)) {
                list.add(t);
            }
        }
        Model.User me = s.findUser(r.userId);
        return Store.page(list, r, t -> {
            Model.Question q = s.questions.get(t.qid);
            JsonObject o = Views.obj("orderId", t.orderId, "qid", t.qid, "gmtCreate", t.gmtCreate,
                    "finishTime", t.finishTime, "title", q.title, "posInfo", q.showLoc == 1 ? q.posInfo : null,
                    "lat", q.lat == null ? 0d : q.lat, "lng", q.lng == null ? 0d : q.lng,
                    "questionStatus", q.rewardStatus);
            if (mine) {
                Views.put(o, "status", t.status);
                Views.put(o, "gmtModified", t.gmtModified);
                if (q.anonymous != 1) {
                    Model.User p = s.findUser(q.userId);
                    Views.put(o, "publishUserId", q.userId);
                    Views.put(o, "publishNickName", p == null ? null : p.nickName);
                    Views.put(o, "publishAvatar", p == null ? null : p.avatar);
                } else {
                    Views.put(o, "publishUserId", 0L);
                    Views.put(o, "publishNickName", Views.ANONYMOUS_NAME);
                }
                if (me != null && Store.known(me.lat, me.lng) && Store.known(q.lat, q.lng)) {
                    Views.put(o, "distance", String.valueOf(Math.round(Store.distance(me.lat, me.lng, q.lat, q.lng))));
                }
            } else {
                Views.put(o, "orderStatus", t.status);
            }
            return o;
        });
    }

    /** order/detail (id = orderId): for the asker and the answerer. */
    private JsonElement detail(Http.Req r) {
        long me = r.user();
        Model.Task t = task(r.requiredLong("订单", "id", "orderId"));
        Model.Question q = content.question(t.qid);
        if (me != t.userId && me != q.userId) {
            throw Http.error(Http.FORBIDDEN, "无权查看该订单");
        }
        return detail(me, q, t);
    }

    /** order/detail/summary (id = qid, the asker's question mode): the question with its main task, if any. */
    private JsonElement summary(Http.Req r) {
        long me = r.user();
        syncTasks();
        Model.Question q = content.question(r.requiredLong("问题", "id", "qid"));
        if (me != q.userId) {
            throw Http.error(Http.FORBIDDEN, "无权查看该订单");
        }
        Model.Task t = mainTask(q.qid);
        if (t == null) {
            // orderId 0: no order yet (the screen keeps it in a long)
            return Views.obj("orderId", 0L, "qid", q.qid, "publishUserId", q.userId, "questionTitle", q.title,
                    "publishTime", q.gmtCreate, "finishTime", deadline(q), "posInfo", q.posInfo,
                    "lat", q.lat == null ? 0d : q.lat, "lng", q.lng == null ? 0d : q.lng, "money", q.money,
                    "reason", q.statusReason, "questionRewardStatus", q.rewardStatus,
                    "orderQuestionStatus", q.rewardStatus);
        }
        return detail(me, q, t);
    }

    /** The question's answer deadline (TimeLimitType: 1 one hour, 2 one day, else none), the detail's countdown. */
    private static Long deadline(Model.Question q) {
        if (q.timeLimit == null || (q.timeLimit != 1 && q.timeLimit != 2)) {
            return null;
        }
        return q.gmtCreate + (q.timeLimit == 1 ? 1L : 24L) * 3600_000L;
    }

    private JsonElement detail(long me, Model.Question q, Model.Task t) {
        Model.User p = s.findUser(q.userId);
        Model.User rc = s.findUser(t.userId);
        boolean hideAsker = q.anonymous == 1 && me != q.userId;
        return Views.obj("orderId", t.orderId, "qid", q.qid, "aid", t.aid,
                "publishUserId", hideAsker ? 0L : q.userId,
                "publishNickName", hideAsker ? Views.ANONYMOUS_NAME : p == null ? null : p.nickName,
                "publishAvatar", hideAsker ? "" : p == null ? null : p.avatar,
                "receiveUserId", t.userId, "receiveNickName", rc == null ? null : rc.nickName,
                "receiveAvatar", rc == null ? null : rc.avatar,
                "questionTitle", q.title, "gmtModified", t.gmtModified, "publishTime", q.gmtCreate,
                "finishTime", deadline(q), "posInfo", q.showLoc == 1 || me == q.userId ? q.posInfo : null,
                "lat", q.lat == null ? 0d : q.lat, "lng", q.lng == null ? 0d : q.lng, "money", q.money,
                "reason", t.status == 6 ? t.reason : t.doubt != null ? t.doubt : t.reason != null ? t.reason : q.statusReason,
                "questionRewardStatus", q.rewardStatus, "questionOrderStatus", t.status,
                "orderStatus", t.status, "orderQuestionStatus", q.rewardStatus,
                "orderDesc", statusText(t.status), "orderGmtCreate", t.gmtCreate);
    }

    /** order/doubt (SetOrderDoubtForm: requestUserId, orderId, reasonId, reason). */
    private JsonElement doubt(Http.Req r) {
        long me = r.user();
        Model.Task t = task(r.requiredLong("订单", "orderId", "id"));
        Model.Question q = content.question(t.qid);
        if (me != t.userId && me != q.userId) {
            throw Http.error(Http.FORBIDDEN, "无权操作该订单");
        }
        t.doubtReasonId = r.integer("reasonId");
        String reason = r.str("reason");
        t.doubt = reason != null ? reason : reasonText(s, t.doubtReasonId);
        if (t.doubt == null) {
            throw Http.error(Http.BAD_PARAM, "请选择或填写原因");
        }
        t.gmtModified = s.now();
        return Views.common("提交成功", t.orderId, null, null);
    }

    /** order/task/cancel (SetCommonByUserIdForm: id = orderId): the answerer gives the task up. */
    private JsonElement cancel(Http.Req r) {
        long me = r.user();
        Model.Task t = task(r.requiredLong("订单", "id", "orderId"));
        if (t.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能取消自己的任务");
        }
        if (t.status != 2 && t.status != 3) {
            throw Http.error(Http.BAD_PARAM, "该任务当前不能取消");
        }
        t.status = 6;
        t.gmtModified = s.now();
        return Views.common("取消成功", t.orderId, String.valueOf(t.status), t.status);
    }

    /**
     * reason/submit (SetReasonForm: id = orderId, reasonId, reason typed): the answerer gives the
     * task up; the detail reads the reason as {"reason", "reasonInput"}.
     */
    private JsonElement giveUp(Http.Req r) {
        long me = r.user();
        Model.Task t = task(r.requiredLong("订单", "id", "orderId"));
        if (t.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能取消自己的任务");
        }
        if (t.status != 2 && t.status != 3) {
            throw Http.error(Http.BAD_PARAM, "该任务当前不能取消");
        }
        t.reasonId = r.integer("reasonId");
        String reason = reasonText(s, t.reasonId);
        if (reason == null) {
            throw Http.error(Http.BAD_PARAM, "请选择或填写原因");
        }
        t.reason = Views.obj("reason", reason, "reasonInput", r.str("reason")).toString();
        t.status = 6;
        t.gmtModified = s.now();
        return Views.common("取消成功", t.orderId, String.valueOf(t.status), t.status);
    }

    /** order/read (SetCommonByUserIdForm: id = orderId). */
    private JsonElement read(Http.Req r) {
        long me = r.user();
        Model.Task t = task(r.requiredLong("订单", "id", "orderId"));
        t.readBy.add(me);
        return Views.common("已读", t.orderId, null, null);
    }

    // ------------------------------------------------------------------ reasons and reports

    private JsonElement reasons(int kind) {
        List<Model.Reason> list = new ArrayList<>();
        for (Model.Reason r : s.reasons) {
            if (r.kind == kind) {
                list.add(r);
            }
        }
        return Store.all(list, x -> Views.obj("reasonId", x.reasonId, "reason", x.content));
    }

    /** report/submit (SetReportForm: id, qaType 1 question / 2 answer / else a user, reasonId, reason). */
    private JsonElement report(Http.Req r) {
        long me = r.user();
        Model.Report rep = new Model.Report();
        rep.targetId = r.requiredLong("举报对象", "id");
        rep.qaType = r.integer("qaType", "type");
        if (rep.qaType != null && rep.qaType == 1) {
            content.question(rep.targetId);
        } else if (rep.qaType != null && rep.qaType == 2) {
            content.answer(rep.targetId);
        } else {
            s.user(rep.targetId);
        }
        rep.reasonId = r.integer("reasonId");
        rep.reason = r.str("reason");
        if (rep.reason == null) {
            rep.reason = reasonText(s, rep.reasonId);
        }
        if (rep.reason == null) {
            throw Http.error(Http.BAD_PARAM, "请选择或填写原因");
        }
        rep.id = s.newId();
        rep.userId = me;
        rep.gmtCreate = s.now();
        s.reports.add(rep);
        return Views.common("举报成功", rep.id, null, null);
    }
}
