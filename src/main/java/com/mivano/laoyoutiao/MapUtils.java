/*
 * Converts any object to a string-to-string map by serializing it with fastjson and reading the
 * JSON back with Gson, returning an immutable empty map instead of null.
 */
package com.mivano.laoyoutiao;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.google.common.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

public class MapUtils {
    /**
     * 将任意类型的对象通过JSON序列化、反序列化的方式转为 Map<String, String>
     * 注意，如果反序列化结果为 null，则会返回一个 empty 的 map
     * @param object
     * @return
     */
    public static Map<String, String> toStringMap(Object object) {
        Map<String, String> result = GsonUtils.fromJson(JSON.toJSONString(object), new TypeToken<Map<String, String>>(){}.getType());
        if (result == null) {
            return Collections.emptyMap();
        }
        return result;
    }
}
