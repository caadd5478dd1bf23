/*
 * Turns a Throwable into a two-part user message. A ConnectException gets a network hint; any
 * other error gets a generic server message and has its stack trace printed.
 */
package com.mivano.p7i.common.utils;

import java.net.ConnectException;

import org.apache.commons.lang3.StringUtils;
import com.blankj.utilcode.util.ArrayUtils;

/**
 * 错误信息处理工具类
 */
public class ErrorMessageUtils {

	/**
	 * 获取错误信息数组
	 */
	public static String[] getErrorMessages(Throwable error) {
		String[] messages = {"服务器连接失败", "请稍后再试"};
		if (error instanceof ConnectException) {
			messages = new String[]{"连接失败", "请检测网络状况"};
		} else {
			error.printStackTrace();
		}
		return ArrayUtils.newArray(messages);
	}

	/**
	 * 获取以逗号拼接的错误信息
	 */
	public static String getErrorMessage(Throwable error) {
		// A ConnectException yields "连接失败,请检测网络状况".
		return StringUtils.join(getErrorMessages(error), ",");
	}

}
