package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link TimeUtils}, as the code calls it.
 */
public final class m0_2 {
    private m0_2() {
    }

    public static long L() {
        return TimeUtils.getNowMills();
    }
}
