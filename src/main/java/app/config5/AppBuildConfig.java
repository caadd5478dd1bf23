/*
 * Holds fixed build constants: the application id, the build type, and a debug flag that is set to
 * false.
 */
package app.config5;

/**
 * 构建配置常量
 */
public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.example.app.order";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;



}
