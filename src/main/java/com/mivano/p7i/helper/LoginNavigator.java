/*
 * Sends the user to the login screen. toLogin and navigate are two names for one call:
 * LoginRedirect.redirectToLogin with the given context.
 */
package com.mivano.p7i.helper;

import android.content.Context;

import com.mivano.p7i.common.utils.LoginRedirect;

/**
 * Opens the login screen (LoginRedirect).
 */
public final class LoginNavigator {

    private LoginNavigator() {
    }

    public static void toLogin(Context context) {
        LoginRedirect.redirectToLogin(context);
    }

    public static void navigate(Context context) {
        LoginRedirect.redirectToLogin(context);
    }
}
