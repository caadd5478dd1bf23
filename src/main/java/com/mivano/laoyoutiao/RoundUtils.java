/*
 * Rounds a double half-up to a fixed number of decimals by formatting it as text and parsing it
 * back, so round(1.25, 1) yields 1.3.
 */
package com.mivano.laoyoutiao;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class RoundUtils {

    /**
     * 数值四舍五入
     * @param d
     * @param decimals 小数保留位数
     * @return 四舍五入后的数值
     */
    public static Double round(double d, int decimals) {
        // Locale.US fixes '.' as the decimal separator, which Double.valueOf needs to parse the
        // text.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setMinimumFractionDigits(decimals);
        numberFormat.setMaximumFractionDigits(decimals);
        // 不使用千分位分隔符，否则结果无法再解析为数值
        numberFormat.setGroupingUsed(false);
        return Double.valueOf(numberFormat.format(d));
    }
}
