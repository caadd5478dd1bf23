package p.a.a.a;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in: the obfuscated name of commons-lang3's {@link StringUtils}, as the code calls it.
 */
public final class A {
    private A() {
    }

    public static String a(Object[] array, String delimiter) {
        return StringUtils.join(array, delimiter);
    }

    public static boolean h(CharSequence str, CharSequence suffix) {
        return StringUtils.endsWithIgnoreCase(str, suffix);
    }

    public static boolean i(CharSequence cs) {
        return StringUtils.isBlank(cs);
    }

    public static boolean i(CharSequence cs1, CharSequence cs2) {
        return StringUtils.equals(cs1, cs2);
    }

    public static boolean j(CharSequence cs) {
        return StringUtils.isEmpty(cs);
    }

    public static boolean m(CharSequence cs) {
        return StringUtils.isNotEmpty(cs);
    }
}
