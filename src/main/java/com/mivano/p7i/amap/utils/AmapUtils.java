package com.mivano.p7i.amap.utils;

import java.text.DecimalFormat;

/**
 * Friendly texts for route lengths and durations as AMap's route search reports them.
 */
public class AmapUtils {

    /**
     * Seconds as "45秒", "12分钟" or "1小时5分钟".
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return seconds / 3600 + "小时" + (seconds % 3600) / 60 + "分钟";
        }
        if (seconds >= 60) {
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * Metres as "30米" (rounded down to 10, at least 10), "450米" (rounded down to 50), "1.5公里"
     * (one decimal from 1 km) or "12公里" (whole kilometres from 10 km).
     */
    public static String formatDistance(int meters) {
        if (meters >= 10000) {
            return meters / 1000 + "公里";
        }
        if (meters >= 1000) {
            return new DecimalFormat("##0.0").format(meters / 1000f) + "公里";
        }
        if (meters > 100) {
            return meters / 50 * 50 + "米";
        }
        int rounded = meters / 10 * 10;
        return (rounded == 0 ? 10 : rounded) + "米";
    }
}
