package com.blankj.utilcode.util;

import java.util.List;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ArrayUtils}, as the code calls it.
 */
public final class e_2 {
    private e_2() {
    }

    public static <T> T[] j1(T[] array) {
        return ArrayUtils.newArray(array);
    }

    public static <T> List<T> K(T[] array) {
        return ArrayUtils.asArrayList(array);
    }

    public static <T> T[] A(T[] array, T element) {
        return ArrayUtils.add(array, element);
    }
}
