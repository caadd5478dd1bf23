/*
 * Keeps boolean flags in SpCache under caller keys. A key never written reads as set, because
 * isFlagSet defaults to true, until clearFlag or setFlagForDays stores false.
 */
package com.mivano.p7i.common.utils;

import com.blankj.utilcode.util.Utils;
import com.mivano.laoyoutiao.SpCache;

public class CacheHelper {

	public static void clearFlag(final String cacheKey) {
		SpCache.getInstance( Utils.getApp()).putBoolean(cacheKey, false);
	}

	public static void setFlagForDays(final String cacheKey, final int days2ExpireSession) {
		// Stores false with a lifetime of days*24*60*60, so 7 days passes 604800.
		SpCache.getInstance( Utils.getApp()).putObject(cacheKey, false, days2ExpireSession*24*60*60);
	}

	public static boolean isFlagSet(final String cacheKey) {
		boolean exists = SpCache.getInstance( Utils.getApp() )
				.getBoolean(cacheKey, true);
		if (exists) {
			return true;
		} else {
			return false;
		}
	}

	// Flag utils
	public static void setFlag(final String cacheKey) {
		SpCache.getInstance( Utils.getApp()).putBoolean(cacheKey, true);
	}

}
