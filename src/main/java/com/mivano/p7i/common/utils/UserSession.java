package com.mivano.p7i.common.utils;

import com.blankj.utilcode.util.b0_2;
import com.blankj.utilcode.util.j0_2;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;

import org.apache.commons.lang3.StringUtils;

public class UserSession {

	public static Long getUserId() {
		// Reads USER_ID twice. Returns null when j0_2.g holds; otherwise parses it, so a
		// non-numeric value throws NumberFormatException.
		return j0_2.g(b0_2.z(SharedPrefKey.USER_ID.name())) ? null : Long.parseLong(b0_2.z(SharedPrefKey.USER_ID.name()));
	}

	public static boolean isDemoMode() {
		return false;
	}

	public static boolean isTestUser() {
		return StringUtils.equals(
				b0_2.z(SharedPrefKey.PHONE_NUM.name())
				, "10000000000");
	}

	public static boolean isValidUserId() {
		// Returns false when no id is stored; a non-numeric id throws. The check below
		// round-trips the text: stored "0123" parses to 123 and fails.
		if (StringUtils.isEmpty(b0_2.z(SharedPrefKey.USER_ID.name()))) {
			return false;
		}
		Long userId = Long.parseLong(b0_2.z(SharedPrefKey.USER_ID.name()));
		if (ValueUtils.isZeroLong( userId ) ){
			return false;
		}
		return b0_2.z(SharedPrefKey.USER_ID.name()).equals(userId.toString());
	}

	public static boolean isSameUser(Long userId) {
		if (ValueUtils.isZeroLong( userId ) ){
			return false;
		}
		return b0_2.z(SharedPrefKey.USER_ID.name()).equals(userId.toString());
	}

	public static boolean hasToken() {
		return b0_2.e(SharedPrefKey.API_TOKEN.name());
	}

	public static boolean isLoggedOut() {
		return ! hasToken();
	}

	/**
	 * Removes the five per-user keys; a new per-user key left out here survives logout.
	 */
	public static void clearSession() {
		b0_2.f0(SharedPrefKey.API_TOKEN.name());
		b0_2.f0(SharedPrefKey.USER_ID.name());
		b0_2.f0(SharedPrefKey.AVATAR.name());
		b0_2.f0(SharedPrefKey.NICK_NAME.name());
		b0_2.f0(SharedPrefKey.PHONE_NUM.name());
	}
}
