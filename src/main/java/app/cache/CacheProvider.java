package app.cache;

import androidx.annotation.L_2;
import androidx.collection.SimpleArrayMap;

/**
 * Supplies a cache keyed by String with Integer values.
 */
public interface CacheProvider {

    @L_2()
    SimpleArrayMap<String, Integer> getCache();
}
