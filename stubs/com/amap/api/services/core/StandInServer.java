package com.amap.api.services.core;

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
