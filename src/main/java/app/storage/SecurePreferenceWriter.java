/*
 * Passes one value through c_2 and saves the returned string under a single key in a named
 * preferences file, failing silently.
 */
package app.storage;

import android.content.Context;

import core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class SecurePreferenceWriter {
    /**
     * Returns without writing when name or key is empty or context is null; value itself is not
     * checked. Any Throwable, including one from c_2, is swallowed, so callers cannot tell whether
     * the write happened. The lock is this class's monitor, separate from the one SecureStorage
     * holds.
     */
    public static synchronized void putSecureValueSync(Context context, String name, String key, String value) {
        if (StringUtils.isEmpty(name))
            return;
        if (StringUtils.isEmpty(key))
            return;
        if (context == null)
            return;
        try {
            String encryStr = com.alipay.security.mobile.module.a.a.c_2.b(com.alipay.security.mobile.module.a.a.c_2.a(), value);
            Map<String, String> m = new HashMap<>();
            m.put(key, encryStr);
            SharedPrefs.putPreferences(context, name, m);
        } catch (Throwable e) {}
    }
}
