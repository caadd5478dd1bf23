package app.cache;

import androidx.collection.i_2;

public class CacheHolder implements CacheProvider {

    private i_2<String, Integer> cache = new i_2<>();

    /**
     * The int value is boxed to Integer when stored.
     */
    public void putCache(String key, int value) {
        cache.put(key, value);
    }

    @Override
    public i_2<String, Integer> getCache() {
        // Returns the field itself, so callers see and share every putCache entry.
        return cache;
    }
}
