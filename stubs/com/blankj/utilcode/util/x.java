package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link EncodeUtils}, as the code calls it.
 */
public final class x {
    private x() {
    }

    public static CharSequence e(String input) {
        return EncodeUtils.htmlDecode(input);
    }
}
