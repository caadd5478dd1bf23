package org.apache.commons.lang3;

/**
 * Stand-in: the obfuscated name of commons-lang3's {@link ArrayUtils}, as the code calls it.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T[] k2(T[] array, int index) {
        return ArrayUtils.remove(array, index);
    }
}
