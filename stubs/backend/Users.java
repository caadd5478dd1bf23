package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (users): SMS codes, login and sessions, profiles, follows, invitations and the
 * small per-user endpoints (device check, usage records, settings, feedback, push, config, update
 * check, area info).
 */
final class Users {

    /** How long a sent SMS code stays valid. */
    static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;
    /** Radius of user/getNearBy. */
    static final double NEARBY_RADIUS_M = 50_000d;

    private final Store s;
    private Content content;

    Users(Store s) {
        this.s = s;
    }

    void setContent(Content content) {
        this.content = content;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("sms/send", this::sendSms);
        r.put("auth/login", this::login);
        r.put("auth/loginRobot", this::loginRobot);
        r.put("auth/logout", this::logout);
        r.put("ut/check", this::checkDevice);
        r.put("ut/record", this::record);
        r.put("ut/setting", this::setting);
        r.put("push/post", this::push);
        r.put("feedback/feedback", this::feedback);
        r.put("config/getConfig", req -> Store.all(s.configs, Views::config));
        r.put("sys/list", this::systemList);
        r.put("update/check", this::checkUpdate);
        r.put("areainfo/query", this::areaInfo);
        r.put("user/getUserInfo", this::userInfo);
        r.put("user/update", this::updateUser);
        r.put("user/updateWall", this::updateUser);
        r.put("user/updateAliPay", this::updateAliPay);
        r.put("user/getAvatars", this::avatars);
        r.put("user/invite", this::invite);
        r.put("user/getNearBy", this::nearBy);
        r.put("user/query/follow", this::usersToFollow);
        r.put("followPeople/list4Follow", this::usersToFollow);
        r.put("user/query/invite", this::usersToInvite);
        r.put("followPeople/list4Invite", this::usersToInvite);
        r.put("followPeople/follow", this::follow);
        r.put("followPeople/list/followee", req -> followList(req, true));
        r.put("followPeople/list/follower", req -> followList(req, false));
    }

    /** The user of a live session, or null. A session another device took over still answers. */
    Long sessionUser(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Model.Session session = s.sessions.get(token);
        return session == null || !s.users.containsKey(session.userId) ? null : session.userId;
    }

    // ------------------------------------------------------------------ SMS and login

    private JsonElement sendSms(Http.Req r) {
        String phone = phone(r);
        Model.SmsCode code = new Model.SmsCode();
        code.phone = phone;
        code.code = s.randomDigits(6);
        code.sentAt = s.now();
        s.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code.code);
        System.out.flush();
        return Views.common("验证码已发送");
    }

    private String phone(Http.Req r) {
        String phone = r.required("手机号", "phoneNum", "phone");
        if (!phone.matches("\\+?\\d{5,20}")) {
            throw Http.error(Http.BAD_PARAM, "手机号格式不正确");
        }
        return phone;
    }

    /** The user with this phone number, signed up on their first login. */
    Model.User signUp(String phone) {
        Long id = s.userByPhone.get(phone);
        if (id != null) {
            return s.user(id);
        }
        Model.User u = new Model.User();
        u.userId = s.newId();
        u.phoneNum = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.sex = -1; // 保密 until the user picks one
        u.gmtCreate = s.now();
        s.users.put(u.userId, u);
        s.userByPhone.put(phone, u.userId);
        return u;
    }

    private JsonElement login(Http.Req r) {
        String phone = phone(r);
        String given = r.required("验证码", "iCode", "icode", "code", "smsCode");
        Model.SmsCode sent = s.smsCodes.get(phone);
        if (sent == null) {
            throw Http.error(Http.BAD_SMS_CODE, "请先获取验证码");
        }
        if (s.now() - sent.sentAt > SMS_CODE_TTL_MS) {
            s.smsCodes.remove(phone);
            throw Http.error(Http.BAD_SMS_CODE, "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(given)) {
            throw Http.error(Http.BAD_SMS_CODE, "验证码错误");
        }
        s.smsCodes.remove(phone);
        Model.User u = signUp(phone);
        String deviceId = r.str("deviceId");
        String deviceName = r.str("deviceName");
        if (deviceId != null) {
            u.deviceId = deviceId;
        }
        if (deviceName != null) {
            u.deviceName = deviceName;
        }
        if (r.has("pushId")) {
            u.pushId = r.str("pushId");
        }
        if (r.has("deviceOSVersion")) {
            u.deviceOSVersion = r.str("deviceOSVersion");
        }
        if (r.has("currentAppVersion")) {
            u.appVersion = r.str("currentAppVersion");
        }
        updatePosition(u, r.dbl("lat"), r.dbl("lng"), r.str("posInfo"), r.str("city", "cityName"), r.str("areaCode"));
        return Views.login(u, openSession(u, deviceId, deviceName));
    }

    /** Debug login as an existing user (DebugSwitchUserActivity sends userId). */
    private JsonElement loginRobot(Http.Req r) {
        Model.User u = s.user(r.requiredLong("用户ID", "userId"));
        return Views.login(u, openSession(u, r.str("deviceId"), r.str("deviceName")));
    }

    private String openSession(Model.User u, String deviceId, String deviceName) {
        Model.Session session = new Model.Session();
        session.token = s.randomHex(20);
        session.userId = u.userId;
        session.deviceId = deviceId;
        session.deviceName = deviceName != null ? deviceName : deviceId;
        session.created = s.now();
        for (Model.Session other : s.sessions.values()) {
            if (other.userId == u.userId && other.replacedBy == null && deviceId != null
                    && other.deviceId != null && !other.deviceId.equals(deviceId)) {
                other.replacedBy = session;
            }
        }
        s.sessions.put(session.token, session);
        return session.token;
    }

    private JsonElement logout(Http.Req r) {
        r.user();
        s.sessions.remove(r.token);
        return Views.common("已退出登录");
    }

    /** ut/check: differentDevice = 1 when a newer login on another device took the account over. */
    private JsonElement checkDevice(Http.Req r) {
        r.user();
        Model.Session session = s.sessions.get(r.token);
        if (session.replacedBy != null) {
            return Views.obj("differentDevice", 1, "deviceName", session.replacedBy.deviceName);
        }
        String deviceName = r.str("deviceName");
        if (deviceName != null && session.deviceName == null) {
            session.deviceName = deviceName;
        }
        return Views.obj("differentDevice", 0, "deviceName", session.deviceName);
    }

    // ------------------------------------------------------------------ small per-user endpoints

    private Model.Entry entry(Http.Req r) {
        Model.Entry e = new Model.Entry();
        e.id = s.newId();
        e.userId = r.userId;
        e.fields.putAll(r.params);
        e.gmtCreate = s.now();
        return e;
    }

    /** ut/record: keeps the record; a position in it becomes the user's position. */
    private JsonElement record(Http.Req r) {
        s.usageRecords.add(entry(r));
        Model.User u = s.findUser(r.userId);
        if (u != null) {
            updatePosition(u, r.dbl("lat", "currentLatitude"), r.dbl("lng", "currentLongitude"), r.str("posInfo"),
                    r.str("city", "cityName"), r.str("areaCode"));
        }
        return Views.common("记录成功");
    }

    private JsonElement setting(Http.Req r) {
        Model.User u = s.user(r.user());
        Integer enableLoc = r.integer("enableLoc");
        if (enableLoc != null) {
            u.isShowLoc = enableLoc == 1 ? 1 : 0;
        }
        u.settings.putAll(r.params);
        return Views.common("设置已保存");
    }

    private JsonElement push(Http.Req r) {
        Model.User me = s.findUser(r.userId);
        String pushId = r.str("pushId");
        if (pushId == null && me != null) {
            pushId = me.pushId;
        }
        if (pushId == null) {
            throw Http.error(Http.BAD_PARAM, "推送ID不能为空");
        }
        Model.Entry e = entry(r);
        e.fields.put("pushId", pushId);
        s.pushes.add(e);
        System.out.println("Push to " + pushId + ": " + r.str("title") + " / " + r.str("content"));
        System.out.flush();
        // handed to the push service as a custom action: the app acts on its type, qid and aid
        JsonObject custom = new JsonObject();
        for (String key : new String[]{"type", "qid", "aid"}) {
            if (r.has(key)) {
                custom.addProperty(key, r.lng(key));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("title", r.str("title"));
        body.addProperty("text", r.str("content"));
        body.addProperty("after_open", "go_custom");
        body.addProperty("custom", custom.toString());
        JsonObject message = new JsonObject();
        message.addProperty("display_type", "notification");
        message.add("body", body);
        PushAgent.send(pushId, message.toString());
        return Views.common("推送已发送");
    }

    private JsonElement feedback(Http.Req r) {
        s.feedback.add(entry(r));
        return Views.common("感谢您的反馈");
    }

    /** sys/list?id=: the stored config entries of that type. */
    private JsonElement systemList(Http.Req r) {
        Integer type = r.integer("id", "type");
        List<Model.Config> list = new ArrayList<>();
        for (Model.Config c : s.configs) {
            if (type == null || type.equals(c.type)) {
                list.add(c);
            }
        }
        return Store.all(list, Views::config);
    }

    /** update/check: update = 1 when the stored latest version is newer than the one sent. */
    private JsonElement checkUpdate(Http.Req r) {
        String version = r.str("version");
        Model.User u = s.findUser(r.userId);
        if (u != null && r.has("deviceInfo")) {
            u.settings.put("deviceInfo", r.str("deviceInfo"));
        }
        if (version == null || compareVersions(s.latestVersion, version) <= 0) {
            return Views.obj("update", 0, "new_version", s.latestVersion);
        }
        return Views.obj("update", 1, "new_version", s.latestVersion, "apk_file_url", s.latestApkUrl,
                "update_log", s.latestUpdateLog, "constraint", s.latestConstraint, "new_md5", s.latestMd5,
                "target_size", s.latestSize);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** areainfo/query: the area of the areaCode sent, or of the user's position. */
    private JsonElement areaInfo(Http.Req r) {
        Model.User u = s.findUser(r.userId);
        String code = r.str("areaCode", "code");
        if (code == null && u != null) {
            code = u.areaCode;
        }
        if (code == null) {
            if (u != null && u.city != null) {
                return Views.obj("name", u.city, "level", 2);
            }
            throw Http.error(Http.NOT_FOUND, "暂无区域信息");
        }
        String name = s.areaNames.get(code);
        if (name == null && u != null && code.equals(u.areaCode)) {
            name = u.city != null ? u.city : u.posInfo;
        }
        int level = code.endsWith("0000") ? 1 : code.endsWith("00") ? 2 : 3;
        return Views.obj("name", name != null ? name : code, "level", level);
    }

    // ------------------------------------------------------------------ profiles

    void updatePosition(Model.User u, Double lat, Double lng, String posInfo, String city, String areaCode) {
        if (Store.known(lat, lng)) {
            u.lat = lat;
            u.lng = lng;
        }
        if (posInfo != null) {
            u.posInfo = posInfo;
        }
        if (city != null) {
            u.city = city;
        }
        if (areaCode != null) {
            u.areaCode = areaCode;
            s.rememberArea(areaCode, city);
        }
    }

    private JsonElement userInfo(Http.Req r) {
        Long id = r.lng("userId");
        long target = id != null ? id : r.user();
        return Views.singleUser(s, s.user(target), r.userId);
    }

    /** user/update and user/updateWall (SetUserInfoUpdateForm; also the position of SetUpdateGeoForm). */
    private JsonElement updateUser(Http.Req r) {
        Model.User u = s.user(r.user());
        if (r.params.containsKey("nickName")) {
            String nick = r.str("nickName");
            if (nick == null) {
                throw Http.error(Http.BAD_PARAM, "昵称不能为空");
            }
            if (nick.length() > 20) {
                throw Http.error(Http.BAD_PARAM, "昵称不能超过20个字");
            }
            u.nickName = nick;
        }
        if (r.params.containsKey("avatar")) {
            u.avatar = r.params.get("avatar");
        }
        if (r.params.containsKey("myIntro")) {
            u.myIntro = r.params.get("myIntro");
        }
        if (r.has("sex")) {
            u.sex = r.integer("sex");
        }
        if (r.params.containsKey("userWallBg")) {
            u.userWallBg = r.params.get("userWallBg");
        }
        if (r.params.containsKey("userWallVideo")) {
            u.userWallVideo = r.params.get("userWallVideo");
        }
        if (r.has("isShowLoc")) {
            u.isShowLoc = r.integer("isShowLoc") == 1 ? 1 : 0;
        }
        updatePosition(u, r.dbl("lat"), r.dbl("lng"), r.str("posInfo"), r.str("city", "cityName"), r.str("areaCode"));
        return Views.common("修改成功");
    }

    private JsonElement updateAliPay(Http.Req r) {
        Model.User u = s.user(r.user());
        u.aliPayName = r.required("支付宝姓名", "aliPayName");
        u.aliPayAccount = r.required("支付宝账号", "aliPayAccount");
        return Views.common("支付宝账号已保存");
    }

    /** user/getAvatars: the JSON body lists user ids (an array, or an object with userIds/ids). */
    private JsonElement avatars(Http.Req r) {
        List<String> ids = new ArrayList<>();
        JsonElement body = r.json();
        if (body != null && body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            for (String key : new String[]{"userIds", "ids", "list", "userIdList"}) {
                if (o.has(key)) {
                    body = o.get(key);
                    break;
                }
            }
        }
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                if (e.isJsonPrimitive()) {
                    ids.add(e.getAsString());
                }
            }
        } else if (body != null && body.isJsonPrimitive()) {
            for (String id : body.getAsString().split(",")) {
                ids.add(id);
            }
        }
        String param = r.str("userIds", "ids");
        if (param != null) {
            for (String id : param.split(",")) {
                ids.add(id);
            }
        }
        List<Model.User> found = new ArrayList<>();
        for (String id : ids) {
            try {
                Model.User u = s.users.get(Long.parseLong(id.trim()));
                if (u != null && !found.contains(u)) {
                    found.add(u);
                }
            } catch (NumberFormatException ignored) {
                // not a user id
            }
        }
        return Store.all(found, Views::avatar);
    }

    // ------------------------------------------------------------------ follows and invitations

    private JsonElement follow(Http.Req r) {
        long me = r.user();
        long other = r.requiredLong("关注的用户", "followUserId", "userId");
        s.user(other);
        if (other == me) {
            throw Http.error(Http.BAD_PARAM, "不能关注自己");
        }
        Integer status = r.integer("followStatus", "status");
        boolean follow = status == null ? !s.follows(me, other) : status == 1;
        if (follow && !s.follows(me, other)) {
            long now = s.now();
            s.followees.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(other, now);
            s.followers.computeIfAbsent(other, k -> new LinkedHashMap<>()).put(me, now);
            s.notify(other, me, 4, null, null, me, null, s.user(me).nickName + "关注了你");
            content.awardNormalAchievements(other);
        } else if (!follow && s.follows(me, other)) {
            s.followees.get(me).remove(other);
            LinkedHashMap<Long, Long> theirs = s.followers.get(other);
            if (theirs != null) {
                theirs.remove(me);
            }
        }
        return Views.common(follow ? "关注成功" : "已取消关注", null, r.str("requestFlag"), Views.flag(follow));
    }

    private JsonElement followList(Http.Req r, boolean followees) {
        Long id = r.lng("userId", "id");
        // the app's own lists send userId 0
        long whose = id != null && id != 0 ? id : r.user();
        s.user(whose);
        List<Long> ids = Store.reversed(followees ? s.followeeIds(whose) : s.followerIds(whose));
        List<Model.User> list = new ArrayList<>();
        for (Long uid : ids) {
            Model.User u = s.findUser(uid);
            if (u != null) {
                list.add(u);
            }
        }
        return Store.page(list, r, u -> Views.followUser(s, u, r.userId));
    }

    private boolean matches(Model.User u, String keyword) {
        if (keyword == null) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        return (u.nickName != null && u.nickName.toLowerCase(Locale.ROOT).contains(k))
                || String.valueOf(u.userId).equals(keyword)
                || keyword.equals(u.phoneNum);
    }

    /** Users to follow: everyone but the caller whose name matches the keyword, most followed first. */
    private JsonElement usersToFollow(Http.Req r) {
        String keyword = r.str("keyword");
        List<Model.User> list = new ArrayList<>();
        for (Model.User u : s.users.values()) {
            if ((r.userId == null || u.userId != r.userId) && matches(u, keyword)) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt((Model.User u) -> -s.followerIds(u.userId).size())
                .thenComparingLong(u -> u.userId));
        return Store.page(list, r, u -> Views.followUser(s, u, r.userId));
    }

    /** Users to invite to a question: the caller's followees first, never the caller or the author. */
    private JsonElement usersToInvite(Http.Req r) {
        long me = r.user();
        Long postId = r.lng("invitePostId", "postId", "qid");
        Long author = null;
        if (postId != null) {
            Model.Question q = s.questions.get(postId);
            if (q != null) {
                author = q.userId;
            }
        }
        String keyword = r.str("keyword");
        List<Model.User> list = new ArrayList<>();
        for (Long uid : Store.reversed(s.followeeIds(me))) {
            Model.User u = s.findUser(uid);
            if (u != null && !u.equals(s.findUser(author)) && matches(u, keyword)) {
                list.add(u);
            }
        }
        for (Model.User u : s.users.values()) {
            if (u.userId != me && (author == null || u.userId != author) && !list.contains(u) && matches(u, keyword)) {
                list.add(u);
            }
        }
        return Store.page(list, r, u -> Views.inviteUser(s, u, me, postId));
    }

    /** user/invite: asks another user to answer a question (SetInviteForm). */
    private JsonElement invite(Http.Req r) {
        long me = r.user();
        long to = r.requiredLong("邀请的用户", "inviteUserId", "userId");
        long postId = r.requiredLong("问题", "postId", "qid");
        int postType = r.integer(1, "postType");
        s.user(to);
        if (to == me) {
            throw Http.error(Http.BAD_PARAM, "不能邀请自己");
        }
        Model.Question q = s.questions.get(postId);
        if (q == null || q.deleted) {
            throw Http.error(Http.NOT_FOUND, "问题不存在");
        }
        if (q.userId == to) {
            throw Http.error(Http.BAD_PARAM, "不能邀请提问者回答自己的问题");
        }
        for (Model.Invite i : s.invites) {
            if (i.fromUserId == me && i.toUserId == to && i.postId == postId) {
                return Views.common("已经邀请过了", null, r.str("requestFlag"), 1);
            }
        }
        Model.Invite i = new Model.Invite();
        i.id = s.newId();
        i.fromUserId = me;
        i.toUserId = to;
        i.postId = postId;
        i.postType = postType;
        i.gmtCreate = s.now();
        s.invites.add(i);
        s.notify(to, me, 5, postId, null, postId, null, q.title);
        return Views.common("邀请成功", i.id, r.str("requestFlag"), 1);
    }

    /** user/getNearBy: users who show their position, within 50 km, nearest first. */
    private JsonElement nearBy(Http.Req r) {
        Double lat = r.dbl("lat", "currentLatitude");
        Double lng = r.dbl("lng", "currentLongitude");
        Model.User me = s.findUser(r.userId);
        if (!Store.known(lat, lng) && me != null) {
            lat = me.lat;
            lng = me.lng;
        }
        if (!Store.known(lat, lng)) {
            return Store.all(new ArrayList<Object>(), x -> JsonNull.INSTANCE);
        }
        final Double fLat = lat;
        final Double fLng = lng;
        List<Model.User> list = new ArrayList<>();
        final Map<Long, Double> dist = new LinkedHashMap<>();
        for (Model.User u : s.users.values()) {
            if ((me != null && u.userId == me.userId) || u.isShowLoc != 1 || !Store.known(u.lat, u.lng)) {
                continue;
            }
            double d = Store.distance(fLat, fLng, u.lat, u.lng);
            if (d <= NEARBY_RADIUS_M) {
                dist.put(u.userId, d);
                list.add(u);
            }
        }
        list.sort(Comparator.comparingDouble(u -> dist.get(u.userId)));
        return Store.page(list, r, u -> Views.nearBy(u, dist.get(u.userId)));
    }
}
