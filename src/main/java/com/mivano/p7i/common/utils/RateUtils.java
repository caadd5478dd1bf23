/*
 * Formats a duration given in seconds as Chinese text, and maps a duration to a recommendation
 * type.
 */
package com.mivano.p7i.common.utils;

public class RateUtils {
    public static String getFriendTime(float time) {

        // Any fraction of a second is dropped by the int cast.
        int seconds = (int) (time / 1);
        int day = seconds / (60 * 60 * 24);

        seconds = seconds - day*60*60*24;

        int h = seconds / (60 * 60);

        seconds = seconds - h * 60 * 60;

        int m = seconds / 60;

        seconds = seconds - m * 60;

        System.out.println("总共"+day + "天" + h + "小时" + m + "分" + seconds + "秒");

        // Output narrows with size: 45 gives "45秒", 125 gives "2分" without seconds, and 3725 gives
        // "1小时2分". A day or more shows every part.
        if (day == 0 && h == 0 && m == 0) {
            return seconds + "秒";
        }
        if (day == 0 && h == 0) {
            return m + "分";
        }
        if (day == 0) {
            return h + "小时" + m + "分";
        }

        return day + "天" + h + "小时" + m + "分" + seconds + "秒";
    }

    /**
     * 获取推荐类型
     * @param time
     * @return
     */
    public static int getRecommendType(float time) {
        // Values above 180 give 2, and anything up to and including 180 gives 1.
        if (time > 180) {
            return 2;
        } else {
            return  1;
        }
    }
}
