/*
 * Mutable string-to-integer cache that hands out its live map through CacheProvider, so readers
 * see every later putCache.
 */
package app.cache;

import androidx.collection.SimpleArrayMap;

public class CacheHolder implements CacheProvider {

    private SimpleArrayMap<String, Integer> cache = new SimpleArrayMap<>();

    public void putCache(String key, int value) {
        cache.put(key, value);
    }

    @Override
    public SimpleArrayMap<String, Integer> getCache() {
        return cache;
    }
}
