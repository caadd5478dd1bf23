package d.c.a.b;

import com.google.common.base.Strings;

/**
 * Stand-in: the obfuscated name of Guava's {@link Strings}, as the code calls it.
 */
public final class L {
    private L() {
    }

    public static String a(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static String a(String string, int minLength, char padChar) {
        return Strings.padEnd(string, minLength, padChar);
    }

    public static boolean b(String string) {
        return Strings.isNullOrEmpty(string);
    }
}
