/*
 * Reports whether a string parses with fastjson as a JSON object or, when object parsing throws,
 * as a JSON array.
 */
package com.mivano.laoyoutiao;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    public static final boolean isJson(String source) {
        try {
            return JSON.parseObject(source) != null;
        } catch (Exception e) {
            try {
                JSON.parseArray(source);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    }
}
