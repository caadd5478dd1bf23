/*
 * Null helpers: some treat null, zero or an empty list as absent, and others unwrap boxed values
 * to zero defaults.
 */
package com.mivano.p7i.common.utils;

import java.math.BigDecimal;
import java.util.List;

public class NullUtil {

    public static boolean isNullInt(Integer integer) {
        return integer == null;
    }

    /**
     * Zero counts as absent, the same as null, so isNotNullLong(0L) is false.
     */
    public static boolean isNullLong(Long number) {
        if (number == null) {
            return true;
        } else if (number.longValue() == 0) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isNotNullLong(Long number) {
        if (isNullLong(number)) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isNullList(List list) {
        if (list == null) {
            return true;
        }
        if (list.size() == 0) {
            return true;
        }
        return false;
    }

    public static Double getDouble(Double aDouble) {
        // The conditional mixes int and Double, so the result is a double boxed back, which gives
        // 0.0 for null.
        return aDouble == null ? 0 : aDouble;
    }

    public static Integer getInt(Integer anInt) {
        return anInt == null ? 0 : anInt;
    }

    public static Integer getIntByStringObject(Object object) {
        // A non-null value must be a String holding an int. Other types throw ClassCastException,
        // and non-numeric text throws NumberFormatException.
        return object == null ? 0 : Integer.parseInt((String)object);
    }
    public static Long getLong(Long along) {
        return along == null ? 0 : along;
    }
    public static Float getFloat(BigDecimal number) {
        // Converting to float can lose precision for long or very large values.
        return number == null ? 0 : number.floatValue();
    }
    public static String getString(Object object) {
        // Keeps null as null rather than turning it into the text "null".
        return object == null ? null : String.valueOf(object);
    }

    public static boolean isNullDouble(Double f) {

        if (f == null) {
            return true;
        }
        // The value is unboxed before comparing, so both 0.0 and -0.0 count as absent.
        return f == 0;
    }

    public static boolean isNullFloat(Float f) {

        if (f == null) {
            return true;
        }
        return f == 0;
    }
}
