/*
 * Holds app-wide string constants: API base addresses, web page addresses, local database file
 * names, image addresses and suffixes appended to image or video addresses. Every field is public
 * static final with a literal value, so each use is inlined at compile time and a change needs the
 * users recompiled.
 */
package constants;

/**
 * @Title: AppConstants
 * @Package constants
 * @Description:
 *  APP常规常量
 *  常使用到的常量：本地路径、网络路径等
 */
public class AppConstants {

    /**
     * 问答排序
     */
    public static final String SORT_TYPE_KEY = "ANSWER_SORT_TYPE";

    /**
     * Base for API calls on a local-network host; it ends in a slash after rest/api, so a relative
     * endpoint path can be joined directly.
     */
    public static final String API_BASE_URL = "https://192.168.88.88:8082/rest/api/";
    /**
     * Same port and rest/api path as API_BASE_URL but on a cloud host; nothing in this class
     * chooses between the two.
     */
    public static final String API_BASE_URL_CLOUD = "https://aliyun001.app.example:8082/rest/api/";

    /**
     * 这个路径不包括"rest/api"
     */
    @Deprecated
    public static final String LEGACY_API_URL = "https://192.168.88.200:8080/";

    /**
     * 网址
     */
    public static final String WEBSITE_URL = "http://www.app.example/";

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT_URL = "http://app.example/user_agreement";

    /**
     * 保密协议
     */
    public static final String USER_SECRET_URL = "http://app.example/user_secret";

    /**
     * 收费规定
     */
    public static final String CHARGE_URL = "http://app.example/charge";

    /**
     * 人气说明
     */
    public static final String POPULARITY_URL = "http://app.example/popularity";

    /**
     * 数据库文件
     */
    public static final String DB_SHM_FILE = "p7i_data.db-shm";
    /**
     * Same database base name as DB_SHM_FILE, with the -wal suffix in place of -shm.
     */
    public static final String DB_WAL_FILE = "p7i_data.db-wal";

    /**
     * The three image constants share one host and uploads/app/ path; only the file name and
     * extension differ.
     */
    public static final String LOGO_URL = "https://upyun.app.example/uploads/app/logo-216-common.png";
    /**
     * JPG here, while the logo and QQ code are PNG.
     */
    public static final String WEIXIN_QRCODE_URL = "https://upyun.app.example/uploads/app/weixin_qrcode.jpg";
    /**
     * The image suffix constants below can be appended to addresses like these.
     */
    public static final String QQ_QRCODE_URL = "https://upyun.app.example/uploads/app/qq_qrcode.png";

    /**
     * 视频封面图片URL后缀
     */
    public static final String SNAPSHOT_SUFFIX = "!/snapshot/point/00:00:02/format/png";

    /**
     * 图片WEBP格式后缀
     */
    public static final String WEBP_SUFFIX = "!/format/webp";

    /**
     * 图片缩略图后缀
     */
    public static final String THUMB_SUFFIX = "!thumb/fw/500";

}
