/*
 * Joins the map entries into "key=value" pairs separated by '&', in the map's iteration order.
 * Blank values (null, empty or only whitespace) are skipped. Keys and values are added as they
 * are, with no encoding, and an empty result is "".
 */
package com.mivano.laoyoutiao;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class QueryStringUtils {

    public static String buildQueryString(Map<String, String> paramMap) {
        Set<String> keySet = paramMap.keySet();
        Iterator<String> iterator = keySet.iterator();
        StringBuilder sbParamStr = new StringBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (org.apache.commons.lang3.StringUtils.isBlank(paramMap.get(key))) {
                continue;
            }
            sbParamStr.append("&");
            sbParamStr.append(key).append("=").append(paramMap.get(key));
        }
        // 去掉开头的 "&"，没有参数时返回空串
        String paramStr = sbParamStr.length() > 0 ? sbParamStr.substring(1) : "";

        return paramStr;
    }

}
