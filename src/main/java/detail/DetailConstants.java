package detail;

/**
 * @Title: DetailConstants
 * @Package detail
 */
@SuppressWarnings("WeakerAccess")
public final class DetailConstants {

    /**
     * 是否调试模式
     */
    public static final boolean DEBUG = false;
    /**
     * 应用ID
     */
    public static final String APPLICATION_ID = "com.example.p7i.detail";
    /**
     * 构建类型(debug/release)
     */
    public static final String BUILD_TYPE = "release";

}
