package com.mivano.p7i.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The app markets installed on the phone: the packages that can open a {@code market://} link.
 */
public class MarketUtils {

    public static List<String> getInstalledMarkets(Context context) {
        List<String> markets = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            markets.add(info.activityInfo.packageName);
        }
        return markets;
    }
}
