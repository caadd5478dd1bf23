/*
 * Replaces registered emoticon codes in text with HTML img tags whose src is the code's inner
 * name.
 */
package com.mivano.p7i.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ImageTagFormatter {

	public static String toImgTags(String text){
		if (text==null|| "".equals(text))
			return "";
		// Matches a bracketed run of CJK ideographs or word characters, such as "[微笑]".
		String regex = "\\[([\u4E00-\u9FA5\\w])+\\]";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(text);
		int length = text.length();
		String temp2 = text;
		// At most text.length() matches are tried. The four media placeholders are skipped, and a
		// code with a positive id has every occurrence replaced, so "a[微笑]" gives "a<img
		// src='微笑'/>".
		for(int i=0;i<length;i++){
			String key;
			if(matcher.find()){
				key = text.substring(matcher.start(), matcher.end());
				if(StringUtils.equalsAny(key, "[动图]", "[视频]", "[位置]", "[图片]")){
					continue;
				}
				int resId = Integer.valueOf(SmileyRegistry.getSmileyResId(1, key));
				if(resId>0) {
					String value = key.substring(1, key.length() - 1);
					temp2 = temp2.replace(key, "<img src='"+value+"'/>");
				}
			}
		}
		return temp2;
	}
}
