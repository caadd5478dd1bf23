/*
 * Reads login state from SharedPreferences through SPStaticUtils: an API_TOKEN key means logged
 * in, USER_ID holds the id as decimal text, and PHONE_NUM is matched against two fixed numbers for
 * admin status. logout clears the token, id, avatar and nickname but leaves PHONE_NUM, so isAdmin
 * does not depend on login.
 */
package com.mivano.p7i.common.utils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;

/**
 * <p>描述：判断登陆工具类 </p>
 */
public class AuthUtils {

    public static boolean isLogin() {
        // Only the key's presence is tested, so a stored empty token still counts as logged in.
        if (SPStaticUtils.contains(SharedPrefKey.API_TOKEN.name())) {
            //  不为空 说明 已经登录
            return  true;
        } else {
            return false;
        }
    }

    public static boolean isBenRen(Long userId) {
        if (NullUtil.isNullLong(userId)) {
            return false;
        } else {
            final String uid = SPStaticUtils.getString(SharedPrefKey.USER_ID.name());
            // Compares as text, so a stored "42" matches 42L, but a stored "042" does not.
            if (uid.equals(userId.toString())) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isBenRen() {
        String  idTemp = SPStaticUtils.getString(SharedPrefKey.USER_ID.name());
        if (StringUtils.isEmpty(idTemp)) {
            return false;
        }
        // Throws NumberFormatException on non-numeric text; for numeric text the check below
        // compares the stored string with its own parsed form, so "7" gives true and "007" gives
        // false.
        Long userId = Long.parseLong(idTemp);
        if (NullUtil.isNullLong(userId)) {
            //  没有登录
            return false;
        } else {
            //  登录
            final String uid = SPStaticUtils.getString(SharedPrefKey.USER_ID.name());
            if (uid.equals(userId.toString())) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isNotLogin() {
        return !isLogin();
    }

    public static Long getUserId() {
        if (StringUtils.isEmpty(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()))) {
            return null;
        } else {
            // Null for an empty stored id; non-numeric text throws NumberFormatException.
            return Long.parseLong(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()));
        }
    }

    public static void logout() {
        SPStaticUtils.remove(SharedPrefKey.API_TOKEN.name());
        SPStaticUtils.remove(SharedPrefKey.USER_ID.name());
        SPStaticUtils.remove(SharedPrefKey.AVATAR.name());
        SPStaticUtils.remove(SharedPrefKey.NICK_NAME.name());
    }

    public static boolean isAdmin() {
        if (SPStaticUtils.contains(SharedPrefKey.PHONE_NUM.name())) {
            String phone = SPStaticUtils.getString(SharedPrefKey.PHONE_NUM.name());
            if (phone.equals("10000000001") || phone.equals("10000000002")) {
                // 是管理员 只有这两个手机账号

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }


    }
}
