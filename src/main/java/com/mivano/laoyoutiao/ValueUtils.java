package com.mivano.laoyoutiao;

import java.math.BigDecimal;
import java.util.List;

public class ValueUtils {

    /**
     * 是否不是0 (null 算作 0)
     * @param input
     * @return
     */
    public static boolean isNotZeroLong(Long input) {
        return !isZeroLong(input);
    }

    /**
     * 是否是0 (null 算作 0)
     * @param input
     * @return
     */
    public static boolean isZeroLong(Long input) {
        if (input == null) {
            return true;
        }
        // Unboxing happens only after the null check, so null never throws.
        if (input == 0) {
            return true;
        }
        return false;
    }

    /**
     * Null 转换为 0
     * @param input
     * @return
     */
    public static Long nullToZeroLong(Long input) {
        if (input == null) {
            return 0L;
        }
        return input;
    }

    /**
     * 是否为 null，兼容自动拆箱的情况
     * @param input
     * @return
     */
    public static boolean isNullInteger(Integer input) {
        // Compares the reference only, so it can be called before any unboxing without throwing.
        return (input == null);
    }

    /**
     * Null 转为 0
     * @param i
     * @return
     */
    public static Integer nullToZeroInteger(Integer i) {
        if (i == null) {
            return 0;
        }
        return i;
    }

    /**
     * 检查 Double 类型是否为数值 0，其中 Null 认定为 0
     * @param d
     * @return 参数为 Null 或者 数值0，返回true，反之返回false
     */
    public static boolean isZeroDouble(Double d) {
        if (d == null) {
            return true;
        }
        // -0.0 also counts as zero, and NaN does not.
        return d == 0;
    }

    /**
     * 字符串解析为int型，null 时的默认值为0
     * @param s
     * @return
     */
    public static Integer parseIntOrZero(Object s) {
        if (s == null) {
            return 0;
        } else {
            // Only a String is accepted. Any other type throws ClassCastException, and an empty or
            // non-numeric string throws NumberFormatException.
            return Integer.parseInt((String) s);
        }
    }

    /**
     * 对象转换为字符串，如果对象为null，则结果为null
     * @param object
     * @return
     */
    public static String toStringOrNull(Object object) {
        // Unlike String.valueOf(Object), null stays null here instead of becoming the text "null".
        return object == null ? null : String.valueOf(object);
    }

    /**
     * Double null 转换为 0
     * @param d
     * @return
     */
    public static Double nullToZeroDouble(Double d) {
        return d == null ? Double.valueOf(0) : d;
    }

    /**
     * BigDecimal 转 float
     * @param b
     * @return
     */
    public static Float toFloat(BigDecimal b) {
        // Null maps to 0. Values beyond float range become infinity, and precision beyond float is
        // lost.
        return b == null ? 0F : b.floatValue();
    }

    /**
     * 检查Float类型是0，或者是空值
     * @param f
     * @return true 0或者空值，false 不是0或不是空值
     */
    public static boolean isZeroFloat(Float f) {
        if (f == null) {
            return true;
        }
        // -0.0f also counts as zero, and NaN does not.
        return f == 0;
    }

    /**
     * 检测List是否为空，或者长度为0
     *
     * @param list
     * @return 空或者长度为0，true，反之false
     */
    public static boolean isEmptyList(List list) {
        if (list == null) {
            return true;
        }
        if (list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 是否为空的Id (null 或 0)
     */
    public static boolean isEmpty(Long input) {
        return isZeroLong(input);
    }

    /**
     * 是否为非空的Id (既不是 null 也不是 0)
     */
    public static boolean isNotEmpty(Long input) {
        return !isZeroLong(input);
    }
}
