package com.mivano.p7i.common.constant;

/**
 * 地点收藏的缓存键: names used as cache keys via {@code name()}.
 */
public enum GeoCollectType {

    /**
     * True after a place was collected, so the collected-places list reloads.
     */
    GEO_COLLECT;
}
