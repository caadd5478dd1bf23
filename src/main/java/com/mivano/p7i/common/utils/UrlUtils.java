package com.mivano.p7i.common.utils;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UrlUtils {

    public static String asUrlParams(Map<String,String> map) {
        // Pairs follow the map's key order and entries whose value passes StringUtils.isBlank are left out: {a=1,
        // b=2} gives "a=1&b=2", an empty map gives "".
        Iterator<String> keys = map.keySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (keys.hasNext()) {

            String key = keys.next();

            String value = map.get(key);

            if (StringUtils.isBlank(value)) {
                continue;
            }

            sb.append("&").append(key).append("=").append(value);
        }
        // 去掉开头的 &
        return sb.length() > 0 ? sb.substring(1) : "";
    }
}
