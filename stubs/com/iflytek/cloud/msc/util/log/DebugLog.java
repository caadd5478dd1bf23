package com.iflytek.cloud.msc.util.log;

/**
 * Stand-in for iFlytek MSC's log switch (com.iflytek.cloud.msc.util.log, vendor jar, not served).
 */
public final class DebugLog {

    private static volatile boolean showLog;

    private DebugLog() {
    }

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
