package org.apache.commons.lang3;

/**
 * Stand-in: the obfuscated name of commons-lang3's {@link StringUtils}, as the code calls it.
 */
public final class A_2 {
    private A_2() {
    }

    public static boolean B0(CharSequence cs) {
        return StringUtils.isBlank(cs);
    }

    public static boolean C0(CharSequence cs) {
        return StringUtils.isEmpty(cs);
    }
}
