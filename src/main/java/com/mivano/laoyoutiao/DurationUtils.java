/*
 * Splits a second count into days, hours, minutes and seconds for display, and buckets an angle
 * into one of two classes around 180 degrees.
 */
package com.mivano.laoyoutiao;

public class DurationUtils {
    /**
     * 传入秒数，返回时分秒
     * @param seconds
     * @return
     */
    public static String formatDuration(float seconds) {
        // 将秒转换为整型
        int totalSeconds = (int) (seconds / 1.0);
        // 计算天数
        int days = totalSeconds / (60*60*24);
        // 去掉天数后剩余的秒数
        int tempSeconds = totalSeconds - (days*60*60*24);
        // 计算小时数
        int hours = tempSeconds / (60*60);
        // 去掉小时后剩余的秒数
        tempSeconds = tempSeconds - (hours*60*60);
        // 计算分钟数
        int minutes = tempSeconds / 60;
        // 去掉分钟后剩余的秒数
        tempSeconds = tempSeconds - (minutes*60);
        // 输出天、时、分、秒
        System.out.println("总共" + days + "天" + hours +"小时"+ minutes +"分"+ tempSeconds +"秒");
        // Smaller units are dropped by range: 3725.9 seconds truncates to 3725, which is 1 hour, 2
        // minutes and 5 seconds, and returns "1小时2分"; under an hour only minutes are shown, and
        // only spans of a day or more keep the seconds.
        if (days == 0 && hours == 0 && minutes == 0) {
            return tempSeconds + "秒";
        }
        if (days == 0 && hours == 0) {
            return minutes + "分";
        }
        if (days == 0) {
            return hours + "小时" + minutes + "分";
        }
        return days + "天" + hours + "小时" + minutes + "分" + tempSeconds + "秒";
    }

    /**
     * 将角度分为1，2；1表示不超过180度
     * 2表示大于180度
     * @param angle
     * @return
     */
    public static int classifyAngle(float angle) {
        // Exactly 180, and any negative angle, falls in class 1.
        if (angle > 180) {
            return 2;
        } else {
            return 1;
        }
    }
}
