package com.zchu.rxcache.diskconverter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Stand-in for z-chu RxCache's disk converter contract (com.zchu.rxcache, not served): turns a
 * cached value into bytes for the disk cache and back. {@code RxCache.Builder.diskConverter(..)}
 * takes one (the project's converter.CacheDiskConverter implements it).
 */
public interface IDiskConverter {

    /** Reads a value of the given type; null when the stream does not hold one. */
    <T> T load(InputStream source, Type type);

    /** Writes the value; false when it could not be written. */
    boolean writer(OutputStream sink, Object data);
}
