/*
 * Rewrites mention markers of the form @[json] into @ followed by the userName field of the
 * embedded JSON.
 */
package com.mivano.p7i.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionFormatter {

	private static final String PATTERN = "@\\[.*?\\]";

	public static String format(String txt){
		Pattern p = Pattern.compile(PATTERN);
		Matcher m = p.matcher(txt);
		int length = txt.length();
		String content = txt;
		for(int i = 0; i < length; i++) {
			if(!m.find()) {
				break;
			}
			// Strips "@[" and "]", so "@[{\"userName\":\"Tom\"}]" gives "@Tom". The lazy match
			// ends at the first "]".
			String str = txt.substring(m.start() + 2, m.end() - 1);
			JSONObject obj = JSON.parseObject(str);
			content = content.replace("@[" + str + "]", "@" + obj.get("userName").toString());
		}
		return content;
	}
}
