package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (comments): CommentService (comment/list, comment/list/child, comment/publish,
 * comment/reply, comment/like, comment/read) over {@link Content#comment}, and AnswerActionService
 * (answer/acknowledge, answer/receivePoints).
 */
final class Comments {

    private final Store s;
    private final Content content;

    Comments(Store s, Content content) {
        this.s = s;
        this.content = content;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("comment/list", this::list);
        r.put("comment/list/child", this::listChild);
        r.put("comment/publish", this::publish);
        r.put("comment/reply", this::reply);
        r.put("comment/like", this::like);
        r.put("comment/read", this::read);
        r.put("answer/acknowledge", this::acknowledge);
        r.put("answer/receivePoints", this::receivePoints);
    }

    private Model.Comment comment(long id) {
        Model.Comment c = s.comments.get(id);
        if (c == null || c.deleted) {
            throw Http.error(Http.NOT_FOUND, "评论不存在或已删除");
        }
        return c;
    }

    /** The top-level comment a comment or reply belongs to. */
    private Model.Comment root(Model.Comment c) {
        Model.Comment x = c;
        while (x.parentId != null && s.comments.containsKey(x.parentId)) {
            x = s.comments.get(x.parentId);
        }
        return x;
    }

    /** All the replies under a top-level comment, oldest first. */
    private List<Model.Comment> replies(Model.Comment top) {
        List<Model.Comment> list = new ArrayList<>();
        for (Model.Comment c : s.comments.values()) {
            if (!c.deleted && c.parentId != null && c.id != top.id && root(c).id == top.id) {
                list.add(c);
            }
        }
        return list;
    }

    private Set<Long> likes(long commentId) {
        return s.commentLikes.computeIfAbsent(commentId, k -> new LinkedHashSet<>());
    }

    /** BaseReplyEntity fields: pid = the subject (question or answer) commented on. */
    private JsonObject reply(Model.Comment c, Long viewer) {
        Model.User u = s.findUser(c.userId);
        Set<Long> likes = likes(c.id);
        JsonObject o = Views.obj("id", c.id, "userId", c.userId, "nickName", u == null ? null : u.nickName,
                "avatar", u == null ? null : u.avatar, "content", c.content, "gmtCreate", c.gmtCreate,
                "likeCount", likes.size(), "likeStatus", Views.flag(viewer != null && likes.contains(viewer)),
                "pid", c.targetId);
        if (c.parentId == null) {
            Views.put(o, "replyCount", replies(c).size());
        } else {
            Model.User to = s.findUser(c.toUserId);
            Views.put(o, "replyCount", 0);
            Views.put(o, "parentId", c.parentId);
            Views.put(o, "toUserId", c.toUserId);
            Views.put(o, "toNickName", to == null ? null : to.nickName);
            Views.put(o, "toAvatar", to == null ? null : to.avatar);
        }
        return o;
    }

    /** sortType 1 (the app's SortOrder.DESC, 最新评论): newest first; otherwise oldest first. */
    private void sort(List<Model.Comment> list, int sortType) {
        Comparator<Model.Comment> oldestFirst = Comparator.comparingLong((Model.Comment c) -> c.gmtCreate).thenComparingLong(c -> c.id);
        list.sort(sortType == 1 ? oldestFirst.reversed() : oldestFirst);
    }

    /** comment/list (GetCommentForm: pid, type 1 question / 2 answer, sortType, page, rows). */
    private JsonElement list(Http.Req r) {
        long pid = r.requiredLong("评论对象", "pid", "id");
        int type = r.integer(1, "type");
        String title;
        long authorId;
        int anonymous;
        if (type == 2) {
            Model.Answer a = content.answer(pid);
            Model.Question q = s.questions.get(a.qid);
            title = q == null ? null : q.title;
            authorId = a.userId;
            anonymous = a.anonymous;
        } else {
            Model.Question q = content.question(pid);
            title = q.title;
            authorId = q.userId;
            anonymous = q.anonymous;
        }
        List<Model.Comment> list = new ArrayList<>();
        for (Model.Comment c : s.comments.values()) {
            if (!c.deleted && c.parentId == null && c.targetType == type && c.targetId == pid) {
                list.add(c);
            }
        }
        sort(list, r.integer(0, "sortType"));
        JsonObject o = Views.obj("title", title);
        Model.User author = s.findUser(authorId);
        if (anonymous == 1 && (r.userId == null || r.userId != authorId)) {
            o.add("father", Views.obj("userId", 0L, "nickName", Views.ANONYMOUS_NAME, "avatar", ""));
        } else if (author != null) {
            o.add("father", Views.baseUser(s, author, r.userId));
        }
        o.add("child", Store.page(list, r, c -> reply(c, r.userId)));
        return o;
    }

    /** comment/list/child (commentId, page, rows, sortType): the replies under a top-level comment. */
    private JsonElement listChild(Http.Req r) {
        Model.Comment top = root(comment(r.requiredLong("评论", "commentId", "id", "parentId")));
        List<Model.Comment> list = replies(top);
        sort(list, r.integer(0, "sortType"));
        JsonObject o = new JsonObject();
        o.add("father", reply(top, r.userId));
        o.add("child", Store.page(list, r, c -> reply(c, r.userId)));
        return o;
    }

    /** comment/publish (SetReplyForm: id = the subject, type 1 question / 2 answer, content). */
    private JsonElement publish(Http.Req r) {
        long me = r.user();
        long id = r.requiredLong("评论对象", "id", "pid");
        int type = r.integer(1, "type");
        Model.Comment c = content.comment(me, type == 2 ? 2 : 1, id, null, r.str("content"));
        return Views.common("评论成功", c.id, String.valueOf(Views.commentCount(s, c.targetType, c.targetId)), null);
    }

    /** comment/reply (SetReplyChildForm: pid = the subject, parentId = the comment answered, type, content). */
    private JsonElement reply(Http.Req r) {
        long me = r.user();
        Model.Comment parent = comment(r.requiredLong("回复的评论", "parentId"));
        Long pid = r.lng("pid");
        if (pid != null && pid != parent.targetId) {
            throw Http.error(Http.BAD_PARAM, "评论对象不一致");
        }
        Model.Comment c = content.comment(me, parent.targetType, parent.targetId, parent.id, r.str("content"));
        return Views.common("回复成功", c.id, String.valueOf(replies(root(c)).size()), null);
    }

    /** comment/like (SetYNForm: id, yesOrNo 1 like / 0 unlike; none toggles). */
    private JsonElement like(Http.Req r) {
        long me = r.user();
        Model.Comment c = comment(r.requiredLong("评论", "id"));
        Set<Long> likes = likes(c.id);
        Integer yesOrNo = r.integer("yesOrNo");
        boolean yes = yesOrNo == null ? !likes.contains(me) : yesOrNo == 1;
        if (yes) {
            likes.add(me);
        } else {
            likes.remove(me);
        }
        JsonObject o = Views.common(yes ? "已点赞" : "已取消", c.id, String.valueOf(likes.size()), Views.flag(yes));
        Views.put(o, "moreInfo", String.valueOf(likes.size()));
        return o;
    }

    /** comment/read (SetCommonByUserIdForm: id = the comment notice, or the comment it is about). */
    private JsonElement read(Http.Req r) {
        long me = r.user();
        long id = r.requiredLong("通知", "id");
        int n = 0;
        for (Model.Notification x : s.notifications.values()) {
            boolean comment = x.type >= 11 && x.type <= 14;
            if (x.toUserId == me && (x.id == id || (comment && x.objId != null && x.objId == id))) {
                if (!x.read) {
                    n++;
                }
                x.read = true;
            }
        }
        return Views.common("已读", id, String.valueOf(n), null);
    }

    // ------------------------------------------------------------------ AnswerActionService

    /** answer/acknowledge (SetCommonByUserIdForm: id = the answer): the asker's "I know". */
    private JsonElement acknowledge(Http.Req r) {
        long me = r.user();
        Model.Answer a = content.answer(r.requiredLong("回答", "id", "aid"));
        Model.Question q = content.question(a.qid);
        if (q.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只有提问者可以确认回答");
        }
        a.acknowledged = true;
        return Views.common("已确认", a.aid, null, 1);
    }

    /** The points an answer has earned: one per approval and per "useful", two for the asker's acknowledgement. */
    static int pointsOf(Model.Answer a) {
        return a.approvals.size() + a.useful.size() + (a.acknowledged ? 2 : 0);
    }

    /** answer/receivePoints (AgreeForm: id = the answer, yesOrNo 1 take): the author takes what is not taken yet. */
    private JsonElement receivePoints(Http.Req r) {
        long me = r.user();
        Model.Answer a = content.answer(r.requiredLong("回答", "id", "aid"));
        if (a.userId != me) {
            throw Http.error(Http.FORBIDDEN, "只能领取自己回答的积分");
        }
        if (r.integer(1, "yesOrNo") != 1) {
            return Views.common("未领取", a.aid, "0", 0);
        }
        int add = pointsOf(a) - a.pointsReceived;
        if (add <= 0) {
            throw Http.error(Http.BAD_PARAM, "暂无可领取的积分");
        }
        a.pointsReceived += add;
        int total = s.points.getOrDefault(me, 0) + add;
        s.points.put(me, total);
        JsonObject o = Views.common("领取成功", a.aid, String.valueOf(add), 1);
        Views.put(o, "moreInfo", String.valueOf(total));
        return o;
    }
}
