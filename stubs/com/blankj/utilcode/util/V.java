package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ResourceUtils}, as the code calls it.
 */
public final class V {
    private V() {
    }

    public static String n(String assetsFilePath) {
        return ResourceUtils.readAssets2String(assetsFilePath);
    }
}
