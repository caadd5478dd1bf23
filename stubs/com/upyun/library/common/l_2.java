package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.mivano.mvpmamba.app.ApiClientBuilder;
import com.mivano.mvpmamba.app.AppConstants;

import k1.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for UpYun's upload engine (com.upyun.library.common.UploadEngine, not served), under
 * the obfuscated names the code uses: {@code l_2.c().b(file, params, operator, passwordMd5,
 * listener, progressListener)} (= getInstance().formUpload(..)). The file does not go to UpYun but
 * to the app's backend stand-in: the placeholders of the "save-key" parameter are filled in
 * ({year} {mon} {day} {hour} {min} {sec} local time, {random32} 32 random hex digits, {.suffix}
 * the file's ".ext", {filename} its name without it), then the file's bytes are sent as an HTTP
 * PUT, with OkHttp, to {@code <API base URL>upyun<save path>}, the base URL being
 * {@code ApiClientBuilder.get(AppConstants.API_HOST)}. Headers: Content-Type from the suffix,
 * Content-MD5 (the "content-md5" parameter), X-Upyun-Bucket, X-Upyun-Operator. The listener is
 * called on the main thread with the HTTP success flag and the backend's real Response (body read
 * into memory first), or with (false, null, error) when the upload could not be made. The
 * progress listener is not called.
 */
public final class l_2 {

    private static final l_2 INSTANCE = new l_2();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private l_2() {
    }

    /** getInstance. */
    public static l_2 c() {
        return INSTANCE;
    }

    /** formUpload: uploads the file and reports to the listener (see the class comment). */
    public void b(File file, Map<String, Object> params, String operator, String passwordMd5,
                  final b_2 completeListener, Object progressListener) {
        Object baseUrl = ApiClientBuilder.get(AppConstants.API_HOST);
        Object saveKey = params == null ? null : params.get("save-key");
        if (baseUrl == null) {
            fail(completeListener, new IllegalStateException("no API base URL configured (" + AppConstants.API_HOST + ")"));
            return;
        }
        if (saveKey == null) {
            fail(completeListener, new IllegalArgumentException("save-key missing"));
            return;
        }
        if (file == null || !file.isFile()) {
            fail(completeListener, new IOException("no such file: " + file));
            return;
        }
        byte[] bytes;
        try {
            bytes = readAll(file);
        } catch (IOException e) {
            fail(completeListener, e);
            return;
        }
        String savePath = expand(saveKey.toString(), file);
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "upyun" + savePath)
                .put(RequestBody.create(MediaType.parse(contentType(savePath)), bytes));
        Object md5 = params.get("content-md5");
        if (md5 != null) {
            request.header("Content-MD5", md5.toString());
        }
        Object bucket = params.get("bucket");
        if (bucket != null) {
            request.header("X-Upyun-Bucket", bucket.toString());
        }
        if (operator != null) {
            request.header("X-Upyun-Operator", operator);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(completeListener, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Response answer;
                try {
                    ResponseBody body = response.body();
                    byte[] content = body != null ? body.bytes() : new byte[0];
                    MediaType type = body != null ? body.contentType() : null;
                    answer = response.newBuilder().body(ResponseBody.create(type, content)).build();
                } catch (IOException e) {
                    fail(completeListener, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (completeListener != null) {
                            completeListener.a(answer.isSuccessful(), answer, null);
                        }
                    }
                });
            }
        });
    }

    private void fail(final b_2 listener, final Exception error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(false, null, error);
                }
            }
        });
    }

    /** Fills in the save-key placeholders. */
    static String expand(String template, File file) {
        Date now = new Date();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot) : "";
        String baseName = dot >= 0 ? name.substring(0, dot) : name;
        StringBuilder random = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            random.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        String path = template
                .replace("{year}", format("yyyy", now))
                .replace("{mon}", format("MM", now))
                .replace("{day}", format("dd", now))
                .replace("{hour}", format("HH", now))
                .replace("{min}", format("mm", now))
                .replace("{sec}", format("ss", now))
                .replace("{random32}", random.toString())
                .replace("{.suffix}", suffix)
                .replace("{suffix}", suffix.isEmpty() ? "" : suffix.substring(1))
                .replace("{filename}", baseName);
        return path.startsWith("/") ? path : "/" + path;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".3gp")) {
            return "video/3gpp";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(16, file.length()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
