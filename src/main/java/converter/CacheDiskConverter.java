package converter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zchu.rxcache.diskconverter.IDiskConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Disk format of the RxCache data cache: each cached value is stored as UTF-8 JSON (Gson) and read
 * back as the type the cache asks for. A value that cannot be read or written counts as not
 * cached.
 */
public class CacheDiskConverter implements IDiskConverter {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson = new Gson();

    @Override
    public <T> T load(InputStream source, Type type) {
        try {
            Reader reader = new InputStreamReader(source, UTF_8);
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public boolean writer(OutputStream sink, Object data) {
        try {
            Writer writer = new OutputStreamWriter(sink, UTF_8);
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
