package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Part of the AMap search and location stand-ins (AMap's web services cannot be reached): sends
 * their queries to the server named by the system property {@code amap.server} (the backend
 * stand-in's {@code .../rest/api/amap/}, set by the tests and the start command; by default the
 * backend on this machine's port 8082) and returns the {@code data} of its answer.
 */
public final class StandInServer {

    /** A search: its request to {@link #get} and the SDK's result read from the answer. */
    public interface Search<T> {
        T run() throws Exception;
    }

    /** Gets the result, or null with an error code. */
    public interface Answer<T> {
        void searched(T result, int code);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Asks on a worker thread, as the SDK's asynchronous searches do; the answer comes on the main
     * thread with code 1000 (success), or null and 1804 (the SDK's code for a failed connection).
     */
    public static <T> void ask(String thread, Search<T> search, Answer<T> answer) {
        new Thread(() -> {
            T result = null;
            int code;
            try {
                result = search.run();
                code = 1000;
            } catch (Exception e) {
                code = 1804;
            }
            T found = result;
            int foundCode = code;
            MAIN.post(() -> answer.searched(found, foundCode));
        }, thread).start();
    }

    public static JSONObject get(String path, Object... params) throws IOException {
        StringBuilder url = new StringBuilder(System.getProperty("amap.server", "http://127.0.0.1:8082/rest/api/amap/")).append(path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject answer = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (answer.optInt("code", -1) != 0) {
                throw new IOException(answer.optString("info"));
            }
            return answer.getJSONObject("data");
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            c.disconnect();
        }
    }
}
