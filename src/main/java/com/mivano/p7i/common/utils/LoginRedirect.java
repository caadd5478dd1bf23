/*
 * Opens the login screen when UserSession reports no login and returns true in that case, false
 * otherwise.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginRedirect {

    public static boolean redirectToLogin(Context ctx) {
        if (UserSession.isLoggedOut()) {
            //转到登录界面
            ARouter.getInstance().build("/app/LoginActivity").greenChannel().navigation();
            return true;
        }
        return false;
    }
}
