package backend;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (records): the plain records the in-memory {@link Store} keeps. Ids come from
 * one sequence for all kinds, so an id names one record whatever its kind.
 */
final class Model {

    private Model() {
    }

    static final class User {
        long userId;
        String phoneNum;
        String nickName;
        String avatar = "";
        Integer sex;
        String myIntro;
        String userWallBg;
        String userWallVideo;
        Double lat;
        Double lng;
        String posInfo;
        String city;
        String areaCode;
        /** Whether others may see the position (ut/setting enableLoc). */
        int isShowLoc = 1;
        String aliPayName;
        String aliPayAccount;
        String pushId;
        String deviceId;
        String deviceName;
        String deviceOSVersion;
        String appVersion;
        BigDecimal balance = BigDecimal.ZERO;
        long gmtCreate;
        final Map<String, String> settings = new LinkedHashMap<>();
    }

    static final class Session {
        String token;
        long userId;
        String deviceId;
        String deviceName;
        long created;
        /** The newer login on another device that took this account over, or null. */
        Session replacedBy;
    }

    static final class SmsCode {
        String phone;
        String code;
        long sentAt;
    }

    static final class Question {
        long qid;
        long userId;
        String title;
        String content;
        String summary;
        String mediaRes;
        Double lat;
        Double lng;
        String posInfo;
        String areaCode;
        String cityName;
        BigDecimal money = BigDecimal.ZERO;
        int anonymous;
        int showLoc = 1;
        Integer timeLimit;
        int isPlate;
        /** 1 reward question, 0 none. */
        int rewardType;
        /** RewardTaskStatus: 0 none, 1 waiting, 4 complete, 7 withdrawn. */
        int rewardStatus;
        int enable = 1;
        long gmtCreate;
        Long lastModifyTime;
        boolean deleted;
        /** The reason given when the asker changed the status (question/updateStatus). */
        String statusReason;
        Long finishTime;
        final Set<Long> followers = new LinkedHashSet<>();
        final Set<Long> useful = new LinkedHashSet<>();
    }

    static final class Answer {
        long aid;
        long qid;
        long userId;
        String content;
        String summary;
        String mediaRes;
        Double lat;
        Double lng;
        String posInfo;
        String areaCode;
        String cityName;
        int anonymous;
        int showLoc = 1;
        /** 1 adopted, 0 not adopted, null not decided yet. */
        Integer adoptStatus;
        long gmtCreate;
        Long lastModifyTime;
        boolean deleted;
        final Set<Long> approvals = new LinkedHashSet<>();
        final Set<Long> disapprovals = new LinkedHashSet<>();
        final Set<Long> useful = new LinkedHashSet<>();
        final Set<Long> collects = new LinkedHashSet<>();
        /** The asker said "I know" (answer/acknowledge). */
        boolean acknowledged;
        /** Points already taken by the author (answer/receivePoints). */
        int pointsReceived;
    }

    static final class Comment {
        long id;
        long userId;
        /** QuestionAnswerType: 1 on a question, 2 on an answer. */
        int targetType;
        long targetId;
        /** The comment this one replies to, or null for a top-level comment. */
        Long parentId;
        Long toUserId;
        String content;
        long gmtCreate;
        boolean deleted;
    }

    static final class Collect {
        long userId;
        long aid;
        long gmtCreate;
    }

    static final class Notification {
        long id;
        long toUserId;
        Long fromUserId;
        /** NotifyType code (common/constant/type/NotifyType). */
        int type;
        Long qid;
        Long aid;
        Long objId;
        Long parentId;
        String content;
        long gmtCreate;
        boolean read;
    }

    static final class MoneyRecord {
        long id;
        long userId;
        /** AccountTransactionType code. */
        int type;
        /** Signed: what the balance changed by. */
        BigDecimal amount;
        String transId;
        /** For withdrawals: 1 paid out, 0 waiting. */
        Integer isCash;
        long gmtCreate;
    }

    static final class Order {
        long id;
        String orderNo;
        long userId;
        /** "wxpay" or "alipay". */
        String channel;
        BigDecimal money;
        /** 0 unpaid, 1 paid. */
        int status;
        long gmtCreate;
        Long gmtPaid;
    }

    static final class Draft {
        long pkId;
        long userId;
        Long aid;
        Long qid;
        /** OperationType: 1 question, 2 answer, 3 answer edit. */
        Integer type;
        String title;
        String content;
        String posInfo;
        String areaCode;
        Double lat;
        Double lng;
        long gmtCreate;
        long gmtModified;
    }

    static final class Achievement {
        long id;
        long userId;
        int achievementId;
        /** 1 normal, 2 geo. */
        int type;
        String name;
        String desc;
        int rating;
        String imageUrl;
        int amount;
        long gmtCreate;
        /** Geo only: the area code and its level (LocationScope 1 province, 2 city, 3 district). */
        String areaCode;
        int level;
    }

    static final class Invite {
        long id;
        long fromUserId;
        long toUserId;
        long postId;
        int postType;
        long gmtCreate;
    }

    static final class Dynamic {
        long id;
        long userId;
        /** ActionEventType: 1 question, 2 answer, 3 approval, 4 useful question, 5 useful answer. */
        int type;
        Long qid;
        Long aid;
        long gmtCreate;
    }

    /** A feedback, usage record or push request as sent: its fields and who sent it. */
    static final class Entry {
        long id;
        Long userId;
        final Map<String, String> fields = new LinkedHashMap<>();
        long gmtCreate;
    }

    static final class Config {
        int id;
        Integer type;
        Integer enable;
        String intro;
        String extra;
    }

    static final class Upload {
        byte[] bytes;
        String contentType;
        long gmtCreate;
    }

    /** A reason of the fixed lists (reason/list*): kind 0 general, 1 adopt, 2 question, 3 report. */
    static final class Reason {
        int reasonId;
        int kind;
        String content;
    }

    /** A taken reward task: one per answerer of a reward question. */
    static final class Task {
        long orderId;
        long qid;
        long userId;
        Long aid;
        /** AnswerTaskStatus: 3 answered, 4 complete, 5 not adopted, 6 given up. */
        int status;
        long gmtCreate;
        long gmtModified;
        Long finishTime;
        String reason;
        Integer reasonId;
        String doubt;
        Integer doubtReasonId;
        final Set<Long> readBy = new LinkedHashSet<>();
    }

    /** A report (report/submit). */
    static final class Report {
        long id;
        long userId;
        long targetId;
        Integer qaType;
        Integer reasonId;
        String reason;
        long gmtCreate;
    }

    static final class GeoCollect {
        long id;
        long userId;
        Long placeId;
        double lat;
        double lng;
        String posInfo;
        String address;
        float zoom;
        Integer areaLevel;
        long gmtCreate;
    }

    static final class Sign {
        long id;
        long userId;
        String day;
        Double lat;
        Double lng;
        String areaCode;
        long gmtCreate;
    }

    /** An article placed on the map (editorial content, as the backend's staff would add it). */
    static final class News {
        long id;
        String title;
        String source;
        String url;
        Double lat;
        Double lng;
        String areaCode;
        long gmtCreate;
    }
}
