/*
 * Build constants for a release build: id, type, flavor and version. Because they are compile-time
 * constants, callers hold copies, so changing one needs a recompile of dependents.
 */
package app.config4;

/**
 * 构建配置常量
 */
public final class AppBuildConfig {
    public static final boolean debuggable = false;
    public static final String applicationId = "com.blankj.utilcode";
    /**
     * Same value as applicationId; using it produces a deprecation warning.
     */
    @Deprecated
    public static final String applicationIdLegacy = "com.blankj.utilcode";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1030006;
    public static final String versionName = "1.30.6";
}
