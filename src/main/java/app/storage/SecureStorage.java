/*
 * Reads and writes single preference entries through c_2, with each call serialized on the
 * SecureStorage class monitor and every failure turned into a null result or a skipped write. A
 * string saved by putSecureValue is what getSecureValue later hands to c_2.e.
 */
package app.storage;

import android.content.Context;

import core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SecureStorage {

    /**
     * Returns null for a null context, an empty file name or key, an absent or empty entry, or any
     * Throwable; otherwise the stored string goes through c_2.e together with c_2.a().
     */
    public static String getSecureValue(Context context, String prefsName, String key) {
        synchronized (SecureStorage.class) {
            try {
                if (context == null || StringUtils.isEmpty(prefsName))
                    return null;
                if (StringUtils.isEmpty(key))
                    return null;
                // The empty default makes a missing key take the same null path as an entry that
                // was saved empty.
                String data = SharedPrefs.getPreference(context, prefsName, key, "");
                if (StringUtils.isEmpty(data))
                    return null;
                String s = com.alipay.security.mobile.module.a.a.c_2.e(com.alipay.security.mobile.module.a.a.c_2.a(), data);
                return s;
            } catch (Throwable e) {
                // ignored
            }
            return null;
        }
    }

    /**
     * Same guards and write path as SecurePreferenceWriter.putSecureValueSync, but locked on
     * SecureStorage.class, so the two methods are not mutually excluded.
     */
    public static void putSecureValue(Context context, String prefsName, String key, String value) {
        synchronized (SecureStorage.class) {
            try {
                if (StringUtils.isEmpty(prefsName))
                    return;
                if (StringUtils.isEmpty(key))
                    return;
                if (context == null)
                    return;
                String encryStr = com.alipay.security.mobile.module.a.a.c_2.b(com.alipay.security.mobile.module.a.a.c_2.a(), value);
                Map<String, String> m = new HashMap<>();
                m.put(key, encryStr);
                SharedPrefs.putPreferences(context, prefsName, m);
            } catch (Throwable e) {
                // ignored
            }
        }
    }
}
