/*
 * Caches what a providers interface returns. A dynamic proxy keys each call by the method name
 * plus the toString of its non-null, non-Observable arguments. It answers a value stored in
 * memory, or in a per-key JSON file under the directory, without asking the source; otherwise it
 * asks the first Observable argument and stores each value it emits.
 */
package g.b.u;

import g.c.a.a;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for VictorAlbertos' RxCache (io.rx_cache2.internal.RxCache, not served), under the
 * obfuscated names the code uses: {@code new m_2.b().a(cacheDir, new g.c.a.a()).a(Providers.class)}
 * (= Builder.persistence(dir, GsonSpeaker).using(providers)). The providers interface is
 * implemented by a dynamic proxy: each of its methods takes an RxJava 2 Observable (the source)
 * plus optional further arguments (part of the key) and returns an RxJava 2 Observable. A value
 * stored under the key (in memory, and as JSON in one file per key under the directory) is
 * answered without asking the source; otherwise the source is asked and each value it emits is
 * stored.
 */
public final class m_2 {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File directory;
    private final a speaker;
    private final Map<String, Object> memory = new HashMap<>();

    private m_2(File directory, a speaker) {
        this.directory = directory;
        this.speaker = speaker;
    }

    /** using(providers): the providers interface, answered from the cache. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(method, args == null ? new Object[0] : args);
                    }
                });
    }

    private Object provide(Method method, Object[] args) {
        Observable<?> source = null;
        StringBuilder key = new StringBuilder(method.getName());
        for (Object arg : args) {
            if (arg instanceof Observable && source == null) {
                source = (Observable<?>) arg;
            } else if (arg != null) {
                key.append('$').append(arg);
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method.getName() + " takes no Observable to cache");
        }
        final String cacheKey = key.toString();
        final Type valueType = valueType(method);
        final Observable<?> upstream = source;
        return Observable.defer(() -> {
            Object cached = load(cacheKey, valueType);
            if (cached != null) {
                return Observable.just(cached);
            }
            return upstream.map(value -> {
                save(cacheKey, value);
                return (Object) value;
            });
        });
    }

    private static Type valueType(Method method) {
        Type returned = method.getGenericReturnType();
        if (returned instanceof ParameterizedType) {
            return ((ParameterizedType) returned).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private synchronized Object load(String key, Type type) {
        Object value = memory.get(key);
        if (value != null) {
            return value;
        }
        File file = new File(directory, fileName(key));
        if (!file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                value = speaker.fromJson(new String(bytes, 0, read, UTF8), type);
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (value != null) {
            memory.put(key, value);
        }
        return value;
    }

    private synchronized void save(String key, Object value) {
        memory.put(key, value);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return;
        }
        File file = new File(directory, fileName(key));
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(speaker.toJson(value).getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
        }
    }

    private static String fileName(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder sb = new StringBuilder("rxcache_");
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "rxcache_" + Integer.toHexString(key.hashCode());
        }
    }

    /** The builder: {@code a(dir, speaker)} = persistence(dir, jolyglot). */
    public static final class b {

        public b() {
        }

        public m_2 a(File cacheDirectory, a speaker) {
            if (cacheDirectory == null) {
                throw new IllegalArgumentException("cache directory is null");
            }
            return new m_2(cacheDirectory, speaker);
        }
    }
}
