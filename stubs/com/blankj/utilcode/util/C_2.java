package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link FileUtils}, as the code calls it.
 */
public final class C_2 {
    private C_2() {
    }

    public static String U(String filePath) {
        return FileUtils.getFileNameNoExtension(filePath);
    }
}
