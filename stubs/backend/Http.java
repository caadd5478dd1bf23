package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (request side): one parsed API request ({@link Req}), the failure an endpoint
 * answers with ({@link ApiError}) and the small parsers for query strings, url-encoded forms and
 * the multipart/form-data bodies that Retrofit's {@code @Multipart @PartMap} calls send.
 */
final class Http {

    /** Login missing, unknown or ended: the app clears its session (app/error/UiErrorObserver). */
    static final int NOT_SIGNED_IN = 401000;
    /** A parameter is missing or not valid. */
    static final int BAD_PARAM = 400001;
    /** The SMS code does not match. */
    static final int BAD_SMS_CODE = 400101;
    /** The balance is too low for the request. */
    static final int LOW_BALANCE = 402001;
    /** The signed-in user may not do this. */
    static final int FORBIDDEN = 403001;
    /** The record asked for does not exist. */
    static final int NOT_FOUND = 404001;

    private Http() {
    }

    /** An endpoint's failure: a non-zero code and the message the app shows (exData.clientInfo). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String clientInfo;

        ApiError(int code, String clientInfo) {
            super(clientInfo);
            this.code = code;
            this.clientInfo = clientInfo;
        }
    }

    /** One endpoint: the request in, the response's {@code data} out (or an {@link ApiError}). */
    interface Handler {
        JsonElement handle(Req r);
    }

    static ApiError error(int code, String clientInfo) {
        return new ApiError(code, clientInfo);
    }

    /** One API call: its path after {@code /rest/api/}, its parameters and the signed-in user. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final byte[] body;
        final String contentType;
        final String token;
        /** The user of the session the token names, or null. */
        final Long userId;

        Req(String method, String path, Map<String, String> params, byte[] body, String contentType,
            String token, Long userId) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.body = body;
            this.contentType = contentType;
            this.token = token;
            this.userId = userId;
        }

        /** The signed-in user, or 401000 when there is none. */
        long user() {
            if (userId == null) {
                throw error(NOT_SIGNED_IN, "您的登录已失效，请重新登录");
            }
            return userId;
        }

        boolean has(String name) {
            String v = params.get(name);
            return v != null && !v.trim().isEmpty() && !"null".equals(v.trim());
        }

        /** The first of the names that is present and not blank. */
        String str(String... names) {
            for (String n : names) {
                if (has(n)) {
                    return params.get(n).trim();
                }
            }
            return null;
        }

        String required(String label, String... names) {
            String v = str(names);
            if (v == null) {
                throw error(BAD_PARAM, label + "不能为空");
            }
            return v;
        }

        Long lng(String... names) {
            String v = str(names);
            if (v == null) {
                return null;
            }
            try {
                return new BigDecimal(v).longValueExact();
            } catch (RuntimeException e) {
                throw error(BAD_PARAM, "参数" + names[0] + "格式不正确");
            }
        }

        long requiredLong(String label, String... names) {
            Long v = lng(names);
            if (v == null) {
                throw error(BAD_PARAM, label + "不能为空");
            }
            return v;
        }

        Integer integer(String... names) {
            String v = str(names);
            if (v == null) {
                return null;
            }
            try {
                return new BigDecimal(v).intValue();
            } catch (RuntimeException e) {
                throw error(BAD_PARAM, "参数" + names[0] + "格式不正确");
            }
        }

        int integer(int dflt, String... names) {
            Integer v = integer(names);
            return v == null ? dflt : v;
        }

        Double dbl(String... names) {
            String v = str(names);
            if (v == null) {
                return null;
            }
            try {
                return Double.valueOf(v);
            } catch (RuntimeException e) {
                throw error(BAD_PARAM, "参数" + names[0] + "格式不正确");
            }
        }

        BigDecimal money(String... names) {
            String v = str(names);
            if (v == null) {
                return null;
            }
            try {
                return new BigDecimal(v);
            } catch (RuntimeException e) {
                throw error(BAD_PARAM, "金额格式不正确");
            }
        }

        /** Page number from 1 (parameter {@code page}). */
        int page() {
            return Math.max(1, integer(1, "page"));
        }

        /** Page size, 20 unless {@code rows} says otherwise. */
        int rows() {
            int r = integer(20, "rows");
            return r <= 0 ? 20 : Math.min(r, 500);
        }

        /** The body as JSON, for the one endpoint that posts JSON (user/getAvatars). */
        JsonElement json() {
            if (body == null || body.length == 0) {
                return null;
            }
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2 into the map (later values replace earlier ones). */
    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The parameters of a POST body: multipart/form-data or application/x-www-form-urlencoded. */
    static void parseBody(String contentType, byte[] body, Map<String, String> into) {
        if (contentType == null || body == null || body.length == 0) {
            return;
        }
        String ct = contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            String boundary = headerParam(contentType, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary, into);
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), into);
        } else if (ct.startsWith("application/json")) {
            // a JSON object's top-level values count as parameters too
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                        JsonElement v = m.getValue();
                        if (!v.isJsonNull()) {
                            into.put(m.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON: no parameters
            }
        }
    }

    /** A parameter of a header value such as {@code multipart/form-data; boundary=xyz}. */
    static String headerParam(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    /**
     * Each part's Content-Disposition name and its value as UTF-8 text. Parts that carry a file
     * name are kept too (their bytes as text), which no present endpoint needs.
     */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            // skip the line break after the delimiter
            if (start < body.length && body[start] == '\r') {
                start++;
            }
            if (start < body.length && body[start] == '\n') {
                start++;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sepLen = 4;
            if (headerEnd < 0 || headerEnd > next) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sepLen = 2;
            }
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int valueStart = headerEnd + sepLen;
                int valueEnd = next;
                // the line break before the next delimiter belongs to the delimiter
                if (valueEnd > valueStart && body[valueEnd - 1] == '\n') {
                    valueEnd--;
                }
                if (valueEnd > valueStart && body[valueEnd - 1] == '\r') {
                    valueEnd--;
                }
                String name = null;
                for (String line : headers.split("\r?\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                        name = headerParam(line.substring(colon + 1), "name");
                    }
                }
                if (name != null) {
                    into.put(name, new String(body, valueStart, Math.max(0, valueEnd - valueStart), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }
}
