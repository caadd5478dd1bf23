package com.mivano.p7i.common.utils;

import com.alibaba.fastjson.JSON;

public class JSONUtils {
    /**
     * True if test parses as a JSON object or, failing that, as an array; any exception from
     * either parse counts as invalid.
     */
    public static final boolean isJSONValid(String test) {
        try {
            JSON.parseObject(test);
        } catch (Exception ex) {
            // Not a valid JSON
            try {
                JSON.parseArray(test);
            } catch (Exception ex1) {
                // Also not a valid JSON
                return false;
            }
        }
        return true;
    }
}
