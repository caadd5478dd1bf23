package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link EncodeUtils}, as the code calls it.
 */
public final class z_2 {
    private z_2() {
    }

    public static CharSequence h(String input) {
        return EncodeUtils.htmlDecode(input);
    }

    public static String e(byte[] input) {
        return EncodeUtils.base64Encode2String(input);
    }

    public static byte[] a(String input) {
        return EncodeUtils.base64Decode(input);
    }
}
