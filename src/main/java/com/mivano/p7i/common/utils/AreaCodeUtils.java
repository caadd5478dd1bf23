/*
 * Classifies an area code string only by its trailing zeros: ending in "0000" is level 1
 * (province), else ending in "00" is level 2 (city), else level 3. Length and digits are not
 * checked, and a null code throws NullPointerException.
 */
package com.mivano.p7i.common.utils;

public class AreaCodeUtils {

    public static boolean isProvince(String areaCode) {
        if (areaCode.endsWith("0000")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCity(String areaCode) {
        if (areaCode.endsWith("0000")) {
            return false;
        } else {
            if (areaCode.endsWith("00")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isDistinct(String areaCode) {
        if (areaCode.endsWith("0000")) {
            return false;
        } else {
            if (areaCode.endsWith("00")) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static int getLevel(String areaCode) {
        // The "0000" test must come first, since every such code also ends in "00": "110000" gives
        // 1, "110100" gives 2, "110101" gives 3.
        if (areaCode.endsWith("0000")) {
            return 1;
        } else {
            if (areaCode.endsWith("00")) {
                return 2;
            } else {
                return 3;
            }
        }
    }

}
