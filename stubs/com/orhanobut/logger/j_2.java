package com.orhanobut.logger;

/**
 * Stand-in: the obfuscated name of Orhanobut Logger's {@link Logger}, as the code calls it.
 */
public final class j_2 {
    private j_2() {
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void g(String message, Object... args) {
        Logger.i(message, args);
    }
}
