package cn.leancloud.chatkit.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for LeanCloud ChatKit's user profile cache (cn.leancloud.chatkit.cache, never
 * published): profiles by user id. Starts empty (a missing own profile means "not signed in to
 * IM"); the map is live, so whatever the app stores in it is found again.
 */
public final class LCIMProfileCache {

    private static final LCIMProfileCache INSTANCE = new LCIMProfileCache();

    private final Map<String, Object> userMap = new ConcurrentHashMap<>();

    private LCIMProfileCache() {
    }

    public static LCIMProfileCache getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getUserMap() {
        return userMap;
    }
}
