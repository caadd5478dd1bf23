/*
 * Thin helpers over Android SharedPreferences: one string read with a default, and a batch of
 * string writes committed together.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

public final class SharedPrefs {
    /**
     * Mode 0 is Context.MODE_PRIVATE. context is dereferenced without a check, so a null context
     * throws; the callers in this package test for null first.
     */
    public static String getPreference(Context context, String name, String key, String defaultValue) {
        SharedPreferences share = context.getSharedPreferences(name, 0);
        return share.getString(key, defaultValue);
    }

    /**
     * All entries go into one editor and one synchronous commit, so they are stored together; an
     * empty map still commits, and commit's boolean result is dropped.
     */
    public static void putPreferences(Context context, String name, Map<String, String> values) {
        SharedPreferences share = context.getSharedPreferences(name, 0);
        SharedPreferences.Editor editor = share.edit();
        if (editor != null) {
            Iterator<String> iterator = values.keySet().iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                editor.putString(key, values.get(key));
            }

            editor.commit();
        }
    }
}
