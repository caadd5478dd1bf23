package app.cache;

import androidx.annotation.L_2;
import androidx.collection.i_2;

/**
 * Supplies a cache keyed by String with Integer values.
 */
public interface CacheProvider {

    @L_2()
    i_2<String, Integer> getCache();
}
