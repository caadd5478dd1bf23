/*
 * Compile-time build constants: debugging disabled, release build type, and a package name.
 */
package app.config3;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String MESSAGE_PACKAGE = "com.mivano.p7i.message";
    public static final String BUILD_TYPE = "release";
}
