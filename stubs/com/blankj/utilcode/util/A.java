package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link FileUtils}, as the code calls it.
 */
public final class A {
    private A() {
    }

    public static String q(String filePath) {
        return FileUtils.getFileNameNoExtension(filePath);
    }
}
