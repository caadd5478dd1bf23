/*
 * Caches values emitted by RxJava 3 sources under string keys. On each subscription, r's
 * transformer looks the key up first in an access-ordered in-memory map, then in a disk file named
 * by the key's MD5 hex digest. It answers the cached value when the stored time is no older than
 * the strategy's timeout; otherwise it subscribes to the source and writes each emitted value to
 * both levels. Each disk file holds the app version as an int, the store time as a long, then the
 * converter's bytes, and a file with a different app version is treated as absent. Once over their
 * limits (2 MB and 50 MB when none is given), memory evicts least recently used entries except the
 * key just stored, and the disk directory loses its oldest-modified files first.
 */
package com.zchu.rxcache;

import com.zchu.rxcache.data.a_2;
import com.zchu.rxcache.diskconverter.IDiskConverter;
import com.zchu.rxcache.stategy.b_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for z-chu RxCache (com.zchu.rxcache, not served): a two-level cache for RxJava 3
 * streams. Values are kept in memory (least recently used first out once {@code memoryMax} bytes
 * are used) and, when a disk directory and a converter are given, in one file per key under that
 * directory (oldest files deleted once {@code diskMax} bytes are used). Each entry remembers when
 * it was stored and the app version it was stored under; an entry of another app version is not
 * answered. {@code r(key, type, strategy)} gives the transformer the code composes onto its
 * source; see {@link b_2} for the strategy.
 */
public final class RxCache {

    private static final long DEFAULT_MEMORY_MAX = 2L * 1024 * 1024;
    private static final long DEFAULT_DISK_MAX = 50L * 1024 * 1024;

    private final int appVersion;
    private final File diskDir;
    private final IDiskConverter diskConverter;
    private final long memoryMax;
    private final long diskMax;
    private final LinkedHashMap<String, Entry> memory = new LinkedHashMap<>(16, 0.75f, true);
    private long memorySize;

    private RxCache(Builder builder) {
        this.appVersion = builder.appVersion;
        this.diskDir = builder.diskDir;
        this.diskConverter = builder.diskConverter;
        this.memoryMax = builder.memoryMax > 0 ? builder.memoryMax : DEFAULT_MEMORY_MAX;
        this.diskMax = builder.diskMax > 0 ? builder.diskMax : DEFAULT_DISK_MAX;
    }

    /**
     * The transformer that answers {@code key} from the cache or from the source it is composed
     * onto, under the given strategy. {@code type} is what the disk copy is read back as.
     */
    public <T> ObservableTransformer<T, a_2<T>> r(final String key, final Type type, final b_2 strategy) {
        return upstream -> Observable.defer(() -> {
            Entry cached = read(key, type);
            if (cached != null && System.currentTimeMillis() - cached.time <= strategy.getTimeoutMillis()) {
                @SuppressWarnings("unchecked")
                T value = (T) cached.value;
                return Observable.just(new a_2<T>(value));
            }
            return upstream.map(value -> {
                write(key, value);
                return new a_2<T>(value);
            });
        });
    }

    private synchronized Entry read(String key, Type type) {
        Entry entry = memory.get(key);
        if (entry != null) {
            return entry;
        }
        File file = diskFile(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                DataInputStream data = new DataInputStream(in);
                int version = data.readInt();
                long time = data.readLong();
                if (version != appVersion) {
                    return null;
                }
                byte[] payload = readAll(data);
                Object value = diskConverter.load(new ByteArrayInputStream(payload), type);
                if (value == null) {
                    return null;
                }
                entry = new Entry(value, time, payload.length);
                putInMemory(key, entry);
                return entry;
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private synchronized void write(String key, Object value) {
        long now = System.currentTimeMillis();
        byte[] payload = null;
        if (diskConverter != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (diskConverter.writer(bytes, value)) {
                payload = bytes.toByteArray();
            }
        }
        putInMemory(key, new Entry(value, now, payload != null ? payload.length : 1));
        File file = diskFile(key);
        if (file == null || payload == null) {
            return;
        }
        try {
            if (!diskDir.isDirectory() && !diskDir.mkdirs()) {
                return;
            }
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
            try {
                out.writeInt(appVersion);
                out.writeLong(now);
                out.write(payload);
            } finally {
                out.close();
            }
            trimDisk();
        } catch (IOException e) {
            file.delete();
        }
    }

    private void putInMemory(String key, Entry entry) {
        Entry old = memory.put(key, entry);
        if (old != null) {
            memorySize -= old.size;
        }
        memorySize += entry.size;
        Iterator<Map.Entry<String, Entry>> it = memory.entrySet().iterator();
        while (memorySize > memoryMax && it.hasNext()) {
            Map.Entry<String, Entry> eldest = it.next();
            if (eldest.getKey().equals(key)) {
                continue;
            }
            memorySize -= eldest.getValue().size;
            it.remove();
        }
    }

    private void trimDisk() {
        File[] files = diskDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= diskMax) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= diskMax) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }

    private File diskFile(String key) {
        if (diskDir == null || diskConverter == null) {
            return null;
        }
        return new File(diskDir, md5(key));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(key.hashCode());
        }
    }

    private static final class Entry {
        final Object value;
        final long time;
        final long size;

        Entry(Object value, long time, long size) {
            this.value = value;
            this.time = time;
            this.size = size;
        }
    }

    /** Settings: a = app version, g = memory limit in bytes; the others by their names. */
    public static final class Builder {
        private int appVersion = 1;
        private File diskDir;
        private IDiskConverter diskConverter;
        private long memoryMax;
        private long diskMax;

        public Builder() {
        }

        public Builder a(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskConverter(IDiskConverter diskConverter) {
            this.diskConverter = diskConverter;
            return this;
        }

        public Builder g(int memoryMax) {
            this.memoryMax = memoryMax;
            return this;
        }

        public Builder diskMax(long diskMax) {
            this.diskMax = diskMax;
            return this;
        }

        public RxCache build() {
            return new RxCache(this);
        }
    }
}
