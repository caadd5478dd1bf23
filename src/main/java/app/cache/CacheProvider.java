/*
 * Exposes a string-to-integer map, which implementations may return as null.
 */
package app.cache;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

public interface CacheProvider {

    @Nullable()
    SimpleArrayMap<String, Integer> getCache();
}
