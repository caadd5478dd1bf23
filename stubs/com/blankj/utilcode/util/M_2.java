package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link MetaDataUtils}, as the code calls it.
 */
public final class M_2 {
    private M_2() {
    }

    public static String c(String key) {
        return MetaDataUtils.getMetaDataInApp(key);
    }
}
