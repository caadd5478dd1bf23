package com.mivano.laoyoutiao;

public class StringUtils {

    /**
     * 截取字符串
     * @param source 源字符串
     * @param length 要截取的长度，长度值溢出则返回原字符串
     * @return 截取后的字符串
     */
    public static String truncate(String source, int length) {
        // Any length outside 0..source.length(), including a negative one, returns source
        // unchanged. A null source still throws.
        try {
            return source.substring(0, length);
        } catch (IndexOutOfBoundsException e) {
            return source;
        }
    }
}
