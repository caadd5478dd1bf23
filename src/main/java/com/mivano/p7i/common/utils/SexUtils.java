package com.mivano.p7i.common.utils;

public class SexUtils {

    /**
     * 性别->int
     * @param gender
     * @return
     */
    public static Integer getIntByString(String gender) {
        // 男 gives 1, 女 gives 0, anything else including 保密 gives -1; null throws.
        if (gender.equals("男")) {
            return 1;
        } else if (gender.equals("女")) {
            return 0;
        } else if (gender.equals("保密")) {
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * 性别->int
     * @param gender
     * @return
     */
    public static int getIndex(int gender) {
        // Code to index: 0 stays 0, 1 stays 1, any other code gives 2.
        if (gender==0) {
            return 0;
        } else if (gender==1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 性别->int
     * @param index
     * @return
     */
    public static int getIntByIndex(int index) {
        // Index 0 (女) gives 0 and index 1 (男) gives 1, as getIndex maps them; any other index gives -1.
        if (index == 0) {
            return 0;
        } else if (index == 1) {
            return 1;
        } else  {
            return -1;
        }
    }

    /**
     * 性别->string
     * @param gender
     * @return
     */
    public static String getString(int gender) {
        // 0 is 女, 1 is 男, anything else is 保密; getStringByIndex uses the same mapping.
        if (gender==0) {
            return "女";
        } else if (gender==1) {
            return "男";
        } else {
            return "保密";
        }
    }

    /**
     * 性别->string
     * @param index
     * @return
     */
    public static String getStringByIndex(int index) {
        if (index==0) {
            return "女";
        } else if (index==1) {
            return "男";
        } else {
            return "保密";
        }
    }
}
