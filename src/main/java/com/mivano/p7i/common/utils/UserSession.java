package com.mivano.p7i.common.utils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;

import org.apache.commons.lang3.StringUtils;

public class UserSession {

	public static Long getUserId() {
		// Reads USER_ID twice. Returns null when StringUtils.isEmpty holds; otherwise parses it, so a
		// non-numeric value throws NumberFormatException.
		return com.blankj.utilcode.util.StringUtils.isEmpty(SPStaticUtils.getString(SharedPrefKey.USER_ID.name())) ? null : Long.parseLong(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()));
	}

	public static boolean isDemoMode() {
		return false;
	}

	public static boolean isTestUser() {
		return StringUtils.equals(
				SPStaticUtils.getString(SharedPrefKey.PHONE_NUM.name())
				, "10000000000");
	}

	public static boolean isValidUserId() {
		// Returns false when no id is stored; a non-numeric id throws. The check below
		// round-trips the text: stored "0123" parses to 123 and fails.
		if (StringUtils.isEmpty(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()))) {
			return false;
		}
		Long userId = Long.parseLong(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()));
		if (ValueUtils.isZeroLong( userId ) ){
			return false;
		}
		return SPStaticUtils.getString(SharedPrefKey.USER_ID.name()).equals(userId.toString());
	}

	public static boolean isSameUser(Long userId) {
		if (ValueUtils.isZeroLong( userId ) ){
			return false;
		}
		return SPStaticUtils.getString(SharedPrefKey.USER_ID.name()).equals(userId.toString());
	}

	public static boolean hasToken() {
		return SPStaticUtils.contains(SharedPrefKey.API_TOKEN.name());
	}

	public static boolean isLoggedOut() {
		return ! hasToken();
	}

	/**
	 * Removes the five per-user keys; a new per-user key left out here survives logout.
	 */
	public static void clearSession() {
		SPStaticUtils.remove(SharedPrefKey.API_TOKEN.name());
		SPStaticUtils.remove(SharedPrefKey.USER_ID.name());
		SPStaticUtils.remove(SharedPrefKey.AVATAR.name());
		SPStaticUtils.remove(SharedPrefKey.NICK_NAME.name());
		SPStaticUtils.remove(SharedPrefKey.PHONE_NUM.name());
	}
}
