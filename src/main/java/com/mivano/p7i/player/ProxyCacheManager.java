package com.mivano.p7i.player;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps played videos on disk (the app's cache directory, "video-cache") so a video seen before
 * plays from the phone. {@code getInstance().getProxy().getProxyUrl(url)} gives the address to
 * play: the local file when the video is cached, otherwise the remote address while the video is
 * fetched into the cache in the background.
 */
public class ProxyCacheManager {

    private static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

    private final Proxy proxy = new Proxy();
    private volatile Context context;

    private ProxyCacheManager() {
    }

    public static ProxyCacheManager getInstance() {
        return INSTANCE;
    }

    /** Sets the context whose cache directory holds the videos; the running app's by default. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Proxy getProxy() {
        return proxy;
    }

    private File cacheDir() {
        Context ctx = context != null ? context : Utils.getApp();
        return new File(ctx.getCacheDir(), "video-cache");
    }

    /**
     * Maps remote video addresses to cached files.
     */
    public class Proxy {

        private final ExecutorService downloader = Executors.newSingleThreadExecutor();
        private final OkHttpClient client = new OkHttpClient();
        private final Set<String> pending = new HashSet<>();

        /**
         * The local file address of a cached video, or url itself (which then starts caching).
         * Local files and addresses that are not http(s) are returned unchanged.
         */
        public String getProxyUrl(String url) {
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return url;
            }
            File file = new File(cacheDir(), key(url));
            if (file.isFile() && file.length() > 0) {
                return Uri.fromFile(file).toString();
            }
            cache(url, file);
            return url;
        }

        private void cache(final String url, final File file) {
            synchronized (pending) {
                if (!pending.add(url)) {
                    return;
                }
            }
            downloader.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        download(url, file);
                    } catch (IOException | RuntimeException e) {
                        // Not cached this time; the remote address keeps working.
                    } finally {
                        synchronized (pending) {
                            pending.remove(url);
                        }
                    }
                }
            });
        }

        private void download(String url, File file) throws IOException {
            File dir = file.getParentFile();
            if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
                return;
            }
            File partial = new File(dir, file.getName() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            if (!partial.renameTo(file)) {
                partial.delete();
            }
        }

        private String key(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
                String name = String.format("%032x", new BigInteger(1, digest));
                String path = Uri.parse(url).getPath();
                int dot = path == null ? -1 : path.lastIndexOf('.');
                String ext = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : ".mp4";
                return name + ext;
            } catch (Exception e) {
                return Integer.toHexString(url.hashCode()) + ".mp4";
            }
        }
    }
}
