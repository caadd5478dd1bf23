package com.mivano.laoyoutiao;

public class GenderUtils {

    /**
     * 男女中文转数值
     * @param genderLabel 男，女，保密
     * @return 1 男，0 女，-1 保密
     */
    public static Integer parseGender(String genderLabel) {
        // Unrecognised labels also give -1, and null throws.
        if (genderLabel.equals("男")) {
            return 1;
        }
        if (genderLabel.equals("女")) {
            return 0;
        }
        if (genderLabel.equals("保密")) {
            return -1;
        }
        return -1;
    }

    /**
     * 统一性别表示的数字
     * @param gender
     * @return 0 表示女性，1 表示男性，2 表示保密
     */
    public static int normalizeGender(int gender) {
        // Converts the -1 scheme to the 0/1/2 scheme: any value other than 0 or 1, including -1,
        // becomes 2.
        if (gender == 0) {
            return 0;
        }
        if (gender == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * 性别数字取反
     * @param gender 0 女，1 男，-1 保密
     * @return 1 女，0 男，-1 保密
     */
    public static int invertGender(int gender) {
        if (gender == 0) {
            return 1;
        }
        if (gender == 1) {
            return 0;
        }
        // Any value other than 0 or 1, including 2, gives -1.
        return -1;
    }

    /**
     * 性别0、1、2表示转换为性别文字
     * @param gender
     * @return
     */
    public static String genderToText(int gender) {
        // genderToLabel gives the same results for every input.
        if (gender == 0) {
            return "女";
        }
        if (gender == 1) {
            return "男";
        }
        return "保密";
    }

    /**
     * 将性别0、1、2表示转换为性别文字
     * @param gender
     * @return
     */
    public static String genderToLabel(int gender) {
        switch (gender) {
            case 0:
                return "女";
            case 1:
                return "男";
            default:
                return "保密";
        }
    }
}
