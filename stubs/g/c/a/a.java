package g.c.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for Jolyglot's GsonSpeaker (io.victoralbertos.jolyglot, not served), under the
 * obfuscated name the code uses: the JSON speaker handed to {@code g.b.u.m_2} (RxCache), backed by
 * the served Gson.
 */
public class a {

    private final Gson gson;

    public a() {
        this(new Gson());
    }

    public a(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
