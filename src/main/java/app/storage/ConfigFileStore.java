package app.storage;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Config files kept on external storage, as SystemConfigReader reads them.
 */
public final class ConfigFileStore {

    private ConfigFileStore() {
    }

    /** The file's text, or "" when it is missing or unreadable. */
    public static String readConfigFile(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            if (!file.isFile()) {
                return "";
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Throwable e) {
            return "";
        }
    }
}
