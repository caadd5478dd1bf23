package com.google.common.base;

/**
 * Stand-in: the obfuscated name of Guava's {@link Strings}, as the code calls it.
 */
public final class N_2 {
    private N_2() {
    }

    public static String h(String string, int minLength, char padChar) {
        return Strings.padEnd(string, minLength, padChar);
    }
}
