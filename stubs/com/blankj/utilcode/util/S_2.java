package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link PathUtils}, as the code calls it.
 */
public final class S_2 {
    private S_2() {
    }

    public static String r() {
        return PathUtils.getExternalAppPicturesPath();
    }
}
