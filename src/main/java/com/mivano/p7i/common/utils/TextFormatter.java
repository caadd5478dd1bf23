package com.mivano.p7i.common.utils;

import com.blankj.utilcode.util.StringUtils;
import com.mivano.laoyoutiao.CoordinateUtils;
import com.mivano.laoyoutiao.ValueUtils;

import java.text.DecimalFormat;
import com.blankj.utilcode.util.AppUtils;

/**
 * 文本格式化工具类
 */
public class TextFormatter {

	/**
	 * 格式化文本中的@提及
	 */
	public static String formatContent(String content) {
		// Blank input skips MentionFormatter and returns AppUtils.getAppName().
		if (StringUtils.isEmpty(content)) {
			return AppUtils.getAppName();
		}
		return MentionFormatter.format(content);
	}

	/**
	 * 格式化昵称（空值时使用默认昵称）
	 */
	public static String defaultNickname(String nickname, Long userId) {
		if (StringUtils.isEmpty(nickname)) {
			String idStr = String.valueOf(userId);
			// Keeps the last 8 characters of the id: 1234567890 gives "用户34567890". An id shorter
			// than 8 characters, or a null id (as "null"), is kept whole.
			nickname = "用户" + idStr.substring(Math.max(0, idStr.length() - 8), idStr.length());
		}
		return nickname;
	}

	/**
	 * 格式化自我介绍（空值时使用默认描述）
	 */
	public static String orDefaultIntro(String remark) {
		if (StringUtils.isEmpty(remark)) {
			return "是个狠人，什么都没写";
		}
		return remark;
	}

	/**
	 * 格式化位置信息
	 */
	public static String formatPosInfo(String posInfo, Double latitude,
									   Double longitude) {
		// A zero latitude or longitude counts as missing.
		if (StringUtils.isEmpty(posInfo)
				|| ValueUtils.isZeroDouble(latitude)
				|| ValueUtils.isZeroDouble(longitude)) {
			return AppUtils.getAppName();
		}
		DecimalFormat decimalFormat = new DecimalFormat("#.0000");
		// The result goes through MentionFormatter, so "@[...]" inside posInfo is parsed as a
		// mention.
		return MentionFormatter.format(String.format("位置:%s,[%s,%s]",
				posInfo,
				CoordinateUtils.toDmsEast(longitude),
				CoordinateUtils.toDmsNorth(latitude)
		));
	}
}
