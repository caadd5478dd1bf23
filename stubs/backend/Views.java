/*
 * Builds each response object through obj, which takes alternating names and values and drops a
 * trailing name that has no value, and through put, which skips null values and stores BigDecimal,
 * other numbers and booleans as JSON primitives of their kind, and anything else as its toString
 * text. Most builders take the viewer's id, which may be null. That id drives the 0/1 flags
 * (follow, useful, approval, collect), and it shows an author marked anonymous only to that
 * author. Position text mostly appears only when the record's show-location flag is 1, and some
 * builders also show it to the record's owner. Answer and comment counts are found by scanning the
 * store's maps on each call, skipping deleted records.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

/**
 * Backend stand-in (answers): turns stored records into the JSON shapes of the app's response
 * classes (field names as Gson reads them: CommonSubject, LoginEntity, AnswerEntity,
 * QuestionEntity, UserInfo2FollowEntity, SingleUserInfoEntity, the Notify* entities, ...). Values
 * that are unknown are left out, as the real server's null fields would be.
 */
final class Views {

    static final String ANONYMOUS_NAME = "匿名用户";

    private Views() {
    }

    // ------------------------------------------------------------------ building blocks

    static JsonObject put(JsonObject o, String name, Object value) {
        if (value == null) {
            return o;
        }
        if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else if (value instanceof BigDecimal) {
            o.add(name, new JsonPrimitive((BigDecimal) value));
        } else if (value instanceof Number) {
            o.add(name, new JsonPrimitive((Number) value));
        } else if (value instanceof Boolean) {
            o.add(name, new JsonPrimitive((Boolean) value));
        } else {
            o.add(name, new JsonPrimitive(value.toString()));
        }
        return o;
    }

    static JsonObject obj(Object... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            put(o, (String) nameValues[i], nameValues[i + 1]);
        }
        return o;
    }

    static int flag(boolean b) {
        return b ? 1 : 0;
    }

    /** A CommonSubject (info text, and the optional typeFlag/resqFlag/respId). */
    static JsonObject common(String info) {
        return obj("info", info);
    }

    static JsonObject common(String info, Long respId, String resqFlag, Integer typeFlag) {
        return obj("info", info, "respId", respId, "resqFlag", resqFlag, "typeFlag", typeFlag);
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    // ------------------------------------------------------------------ users

    private static boolean showsPosition(Model.User u, Long viewer) {
        return u.isShowLoc == 1 || (viewer != null && viewer == u.userId);
    }

    /** BaseUserInfoEntity (common/dataobject/form/base). */
    static JsonObject baseUser(Store s, Model.User u, Long viewer) {
        JsonObject o = obj("userId", u.userId, "nickName", u.nickName, "avatar", u.avatar,
                "myIntro", u.myIntro, "isShowLoc", u.isShowLoc);
        if (showsPosition(u, viewer)) {
            put(o, "city", u.city);
            put(o, "posInfo", u.posInfo);
            put(o, "lat", u.lat);
            put(o, "lng", u.lng);
            Model.User me = s.findUser(viewer);
            if (me != null && me.userId != u.userId && Store.known(me.lat, me.lng) && Store.known(u.lat, u.lng)) {
                put(o, "distance", Store.distance(me.lat, me.lng, u.lat, u.lng));
            }
        }
        return o;
    }

    /** UserInfo2FollowEntity: follow = whether the viewer follows this user. */
    static JsonObject followUser(Store s, Model.User u, Long viewer) {
        return put(baseUser(s, u, viewer), "follow", flag(s.follows(viewer, u.userId)));
    }

    /** UserInfo2InviteEntity: invite = whether the viewer already invited this user to the post. */
    static JsonObject inviteUser(Store s, Model.User u, Long viewer, Long postId) {
        boolean invited = false;
        if (viewer != null && postId != null) {
            for (Model.Invite i : s.invites) {
                if (i.fromUserId == viewer && i.toUserId == u.userId && i.postId == postId) {
                    invited = true;
                    break;
                }
            }
        }
        return put(baseUser(s, u, viewer), "invite", flag(invited));
    }

    /** SingleUserInfoEntity (user/getUserInfo). */
    static JsonObject singleUser(Store s, Model.User u, Long viewer) {
        int usefulQuestions = 0;
        for (Model.Question q : s.questions.values()) {
            if (q.userId == u.userId && !q.deleted) {
                usefulQuestions += q.useful.size();
            }
        }
        int usefulAnswers = 0;
        int approvals = 0;
        int collects = 0;
        for (Model.Answer a : s.answers.values()) {
            if (a.userId == u.userId && !a.deleted) {
                usefulAnswers += a.useful.size();
                approvals += a.approvals.size();
                collects += a.collects.size();
            }
        }
        int achievements = 0;
        for (Model.Achievement a : s.achievements) {
            if (a.userId == u.userId) {
                achievements++;
            }
        }
        int followerCount = s.followerIds(u.userId).size();
        JsonObject o = obj("userId", u.userId, "nickName", u.nickName, "avatar", u.avatar,
                "userWallBg", u.userWallBg, "userWallVideo", u.userWallVideo, "sex", u.sex,
                "myIntro", u.myIntro, "isShowLoc", u.isShowLoc,
                "followerCount", followerCount, "followeeCount", s.followeeIds(u.userId).size(),
                "achievementCount", achievements, "usefulQuestionCount", usefulQuestions,
                "usefulAnswerCount", usefulAnswers, "approvalCount", approvals, "collectCount", collects,
                "popularity", followerCount + approvals + usefulAnswers + usefulQuestions);
        if (viewer == null || viewer != u.userId) {
            put(o, "followStatus", flag(s.follows(viewer, u.userId)));
        }
        if (showsPosition(u, viewer)) {
            put(o, "posInfo", u.posInfo);
            put(o, "lat", u.lat);
            put(o, "lng", u.lng);
            put(o, "city", u.city);
        }
        return o;
    }

    /** LoginEntity (common/dataobject/net): userId is text there. */
    static JsonObject login(Model.User u, String token) {
        return obj("info", "登录成功", "userId", String.valueOf(u.userId), "token", token,
                "nickName", u.nickName, "avatar", u.avatar, "phoneNum", u.phoneNum);
    }

    /** NearByUserEntity: sortValues is the distance in metres. */
    static JsonObject nearBy(Model.User u, double metres) {
        return obj("userId", u.userId, "sortValues", (int) Math.round(metres), "lat", u.lat, "lng", u.lng,
                "nickName", u.nickName, "avatar", u.avatar);
    }

    /** AvatarEntity. */
    static JsonObject avatar(Model.User u) {
        return obj("userId", u.userId, "nickName", u.nickName, "avatars", u.avatar);
    }

    // ------------------------------------------------------------------ questions and answers

    private static boolean hidden(long authorId, int anonymous, Long viewer) {
        return anonymous == 1 && (viewer == null || viewer != authorId);
    }

    /** Author fields (userId, nickName, avatar, myIntro) with anonymity applied. */
    private static void author(Store s, JsonObject o, long authorId, int anonymous, Long viewer) {
        if (hidden(authorId, anonymous, viewer)) {
            put(o, "userId", 0L);
            put(o, "nickName", ANONYMOUS_NAME);
            put(o, "avatar", "");
            return;
        }
        Model.User u = s.findUser(authorId);
        put(o, "userId", authorId);
        if (u != null) {
            put(o, "nickName", u.nickName);
            put(o, "avatar", u.avatar);
            put(o, "myIntro", u.myIntro);
        }
    }

    static int commentCount(Store s, int targetType, long targetId) {
        int n = 0;
        for (Model.Comment c : s.comments.values()) {
            if (!c.deleted && c.targetType == targetType && c.targetId == targetId) {
                n++;
            }
        }
        return n;
    }

    /** The question's task held by its taker (in progress, answered or complete), or null. */
    static Model.Task takenTask(Store s, long qid) {
        for (Model.Task t : s.tasks.values()) {
            if (t.qid == qid && t.status >= 2 && t.status <= 4) {
                return t;
            }
        }
        return null;
    }

    static int answerCount(Store s, long qid) {
        int n = 0;
        for (Model.Answer a : s.answers.values()) {
            if (!a.deleted && a.qid == qid) {
                n++;
            }
        }
        return n;
    }

    /** AnswerEntity (common/dataobject). */
    static JsonObject answer(Store s, Model.Answer a, Long viewer) {
        Model.Question q = s.questions.get(a.qid);
        JsonObject o = obj("aid", a.aid, "qid", a.qid);
        author(s, o, a.userId, a.anonymous, viewer);
        Model.User au = s.findUser(a.userId);
        put(o, "followAuthor", flag(!hidden(a.userId, a.anonymous, viewer) && au != null && s.follows(viewer, a.userId)));
        put(o, "isShowLoc", a.showLoc);
        if (a.showLoc == 1 || (viewer != null && viewer == a.userId)) {
            put(o, "posInfo", a.posInfo);
            put(o, "lat", a.lat);
            put(o, "lng", a.lng);
        }
        put(o, "city", a.cityName);
        put(o, "summary", a.summary);
        put(o, "content", a.content);
        put(o, "mediaRes", a.mediaRes);
        put(o, "gmtCreate", a.gmtCreate);
        put(o, "lastModifyTime", a.lastModifyTime);
        put(o, "useful", flag(viewer != null && a.useful.contains(viewer)));
        put(o, "usefulCount", a.useful.size());
        put(o, "approval", flag(viewer != null && a.approvals.contains(viewer)));
        put(o, "approvalCount", a.approvals.size());
        put(o, "disapproval", flag(viewer != null && a.disapprovals.contains(viewer)));
        put(o, "disapprovalCount", a.disapprovals.size());
        put(o, "collect", flag(viewer != null && a.collects.contains(viewer)));
        put(o, "collectCount", a.collects.size());
        put(o, "commentCount", commentCount(s, 2, a.aid));
        put(o, "adoptStatus", a.adoptStatus);
        if (q != null) {
            put(o, "title", q.title);
            put(o, "questionTitle", q.title);
            Model.User me = s.findUser(viewer);
            if (me != null && Store.known(me.lat, me.lng) && Store.known(q.lat, q.lng)) {
                put(o, "questionDistance", Store.distance(me.lat, me.lng, q.lat, q.lng));
            }
        }
        return o;
    }

    /** QuestionEntity (common/dataobject). */
    static JsonObject question(Store s, Model.Question q, Long viewer) {
        JsonObject o = obj("qid", q.qid);
        author(s, o, q.userId, q.anonymous, viewer);
        put(o, "title", q.title);
        put(o, "summary", q.summary);
        put(o, "content", q.content);
        put(o, "mediaRes", q.mediaRes);
        put(o, "gmtCreate", q.gmtCreate);
        if (q.showLoc == 1 || (viewer != null && viewer == q.userId)) {
            put(o, "posInfo", q.posInfo);
        }
        put(o, "lat", q.lat);
        put(o, "lng", q.lng);
        put(o, "areaCode", q.areaCode);
        put(o, "type", q.rewardType == 1 ? 1 : 0);
        put(o, "money", q.money);
        put(o, "isPlate", q.isPlate);
        put(o, "rewardType", q.rewardType);
        put(o, "rewardStatus", q.rewardStatus);
        put(o, "enable", q.enable);
        put(o, "follow", flag(viewer != null && q.followers.contains(viewer)));
        put(o, "followCount", q.followers.size());
        put(o, "useful", flag(viewer != null && q.useful.contains(viewer)));
        put(o, "usefulCount", q.useful.size());
        put(o, "answerCount", answerCount(s, q.qid));
        put(o, "commentCount", commentCount(s, 1, q.qid));
        Model.Task task = takenTask(s, q.qid);
        if (task != null) {
            put(o, "receiveUserId", task.userId);
            put(o, "receiveTime", task.gmtCreate);
            if (viewer != null && (viewer == task.userId || viewer == q.userId)) {
                put(o, "orderId", task.orderId);
                put(o, "orderStatus", task.status);
            }
        }
        for (Model.Answer a : s.answers.values()) {
            if (!a.deleted && a.qid == q.qid && viewer != null && a.userId == viewer) {
                put(o, "answeredId", a.aid);
            }
        }
        Model.User me = s.findUser(viewer);
        if (me != null && Store.known(me.lat, me.lng) && Store.known(q.lat, q.lng)) {
            put(o, "distance", Store.distance(me.lat, me.lng, q.lat, q.lng).floatValue());
        }
        return o;
    }

    /** DynamicEntity (an entry of a user's activity). */
    static JsonObject dynamic(Store s, Model.Dynamic d, Long viewer) {
        // the app opens a question event by its id, an answer event by its aid
        JsonObject o = obj("id", d.aid == null ? d.qid : d.aid, "type", d.type, "feedTime", d.gmtCreate, "qid", d.qid, "aid", d.aid);
        Model.User u = s.findUser(d.userId);
        put(o, "userId", d.userId);
        if (u != null) {
            put(o, "nickName", u.nickName);
            put(o, "avatar", u.avatar);
        }
        Model.Question q = d.qid == null ? null : s.questions.get(d.qid);
        Model.Answer a = d.aid == null ? null : s.answers.get(d.aid);
        if (q != null) {
            put(o, "questionTitle", q.title);
            put(o, "questionLat", q.lat);
            put(o, "questionLng", q.lng);
            put(o, "answerCount", answerCount(s, q.qid));
        }
        if (a != null) {
            put(o, "content", a.content);
            put(o, "summary", a.summary);
            put(o, "mediaRes", a.mediaRes);
            put(o, "usefulCount", a.useful.size());
            put(o, "approvalCount", a.approvals.size());
            put(o, "disApprovalCount", a.disapprovals.size());
            put(o, "CommentCount", commentCount(s, 2, a.aid));
            put(o, "isShowLoc", a.showLoc);
            if (a.showLoc == 1) {
                put(o, "posInfo", a.posInfo);
            }
            put(o, "gmtCreate", a.gmtCreate);
        } else if (q != null) {
            put(o, "content", q.content);
            put(o, "summary", q.summary);
            put(o, "mediaRes", q.mediaRes);
            put(o, "usefulCount", q.useful.size());
            put(o, "CommentCount", commentCount(s, 1, q.qid));
            put(o, "isShowLoc", q.showLoc);
            if (q.showLoc == 1) {
                put(o, "posInfo", q.posInfo);
            }
            put(o, "gmtCreate", q.gmtCreate);
        }
        return o;
    }

    /** QueryResultEntity: type 1 question, 2 answer (QuestionAnswerType). */
    static JsonObject queryResult(Store s, Model.Question q, Model.Answer a, Double lat, Double lng, Long viewer) {
        JsonObject o = new JsonObject();
        put(o, "type", a == null ? 1 : 2);
        put(o, "objId", a == null ? q.qid : a.aid);
        put(o, "qid", q.qid);
        put(o, "aid", a == null ? null : a.aid);
        if (a == null) {
            author(s, o, q.userId, q.anonymous, viewer);
            put(o, "content", q.summary);
            put(o, "gmtCreate", q.gmtCreate);
        } else {
            author(s, o, a.userId, a.anonymous, viewer);
            o.remove("myIntro");
            put(o, "content", a.summary);
            put(o, "gmtCreate", a.gmtCreate);
            put(o, "answerLat", a.lat);
            put(o, "answerLng", a.lng);
            put(o, "answerCity", a.cityName);
            if (a.showLoc == 1) {
                put(o, "answerPosInfo", a.posInfo);
            }
            put(o, "answerApprovalCount", a.approvals.size());
            put(o, "answerUsefulCount", a.useful.size());
            put(o, "answerCommentCount", commentCount(s, 2, a.aid));
        }
        o.remove("myIntro");
        put(o, "questionTitle", q.title);
        put(o, "questionLat", q.lat == null ? 0d : q.lat);
        put(o, "questionLng", q.lng == null ? 0d : q.lng);
        if (q.showLoc == 1) {
            put(o, "questionPosInfo", q.posInfo);
        }
        put(o, "areaCode", q.areaCode);
        put(o, "questionUsefulCount", q.useful.size());
        put(o, "questionAnswerCount", answerCount(s, q.qid));
        put(o, "questionCommentCount", commentCount(s, 1, q.qid));
        if (Store.known(lat, lng) && Store.known(q.lat, q.lng)) {
            put(o, "questionDistance", Store.distance(lat, lng, q.lat, q.lng));
        }
        return o;
    }

    /** DraftEntity. */
    static JsonObject draft(Model.Draft d) {
        return obj("pkId", d.pkId, "aid", d.aid, "qid", d.qid, "type", d.type, "title", d.title,
                "content", d.content, "summary", Content.summaryOf(d.content), "gmtCreate", d.gmtModified,
                "questionLat", d.lat, "questionLng", d.lng);
    }

    // ------------------------------------------------------------------ achievements, money, config

    /** AchievementEntity. */
    static JsonObject achievement(Model.Achievement a) {
        return obj("id", a.id, "achievementId", a.achievementId, "gmtCreate", a.gmtCreate, "status", 1,
                "type", a.type, "amount", a.amount, "achievementName", a.name, "achievementDesc", a.desc,
                "rating", a.rating, "imageUrl", a.imageUrl);
    }

    /** AchievementEntity of a normal achievement not earned yet (status 0). */
    static JsonObject achievementToEarn(Content.NormalAchievement n) {
        return obj("achievementId", n.id, "status", 0, "type", 1, "amount", 0, "achievementName", n.name,
                "achievementDesc", n.desc, "rating", n.rating);
    }

    /** MoneyRecordEntity: money is the signed change as text. */
    static JsonObject moneyRecord(Model.MoneyRecord r) {
        String money = Store.money(r.amount);
        if (r.amount.signum() > 0) {
            money = "+" + money;
        }
        return obj("id", r.id, "type", r.type, "money", money, "gmtCreate", r.gmtCreate, "transId", r.transId,
                "isCash", r.isCash);
    }

    /** ConfigEntity. */
    static JsonObject config(Model.Config c) {
        return obj("id", c.id, "type", c.type, "enable", c.enable, "intro", c.intro, "extra", c.extra);
    }
}
