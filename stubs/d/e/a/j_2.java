package d.e.a;

import com.orhanobut.logger.Logger;

/**
 * Stand-in: the obfuscated name of Orhanobut Logger's {@link Logger}, as the code calls it.
 */
public final class j_2 {
    private j_2() {
    }

    public static void b(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void c(String message, Object... args) {
        Logger.i(message, args);
    }
}
