package com.mivano.p7i.common.utils.log;

import com.mivano.p7i.common.utils.AppLogger;

/**
 * Short-named debug log used by the older screens; every call goes to AppLogger under its tag.
 */
public class L {

    public static void i(String msg) {
        AppLogger.logInfo(msg);
    }

    public static void d(String msg) {
        AppLogger.logDebug(msg);
    }

    public static void e(String msg) {
        AppLogger.logError(msg);
    }

    /**
     * Logs the object serialised to JSON.
     */
    public static void json(Object object) {
        AppLogger.logJson(object);
    }
}
