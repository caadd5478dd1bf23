package com.blankj.utilcode.util;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link FileIOUtils}, as the code calls it.
 */
public final class z {
    private z() {
    }

    public static boolean a(File file, InputStream is) {
        return FileIOUtils.writeFileFromIS(file, is);
    }
}
