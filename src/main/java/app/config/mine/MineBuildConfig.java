/*
 * Build constants for a release, non-debuggable build; as static final constants they are inlined
 * into callers when compiled.
 */
package app.config.mine;

/**
 * 构建配置常量
 */
public final class MineBuildConfig {
    public static final boolean debuggable = false;
    public static final String applicationId = "com.example.app.mine";
    public static final String buildType = "release";
}
