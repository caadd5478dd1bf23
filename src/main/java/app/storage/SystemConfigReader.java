package app.storage;

import core.util.StringUtils;

import java.io.File;

public final class SystemConfigReader {
    public static String readSystemConfig(String key) {
        String ret = "";
        try {
            // This reads the named JVM property; an unset or empty value falls back to the
            // config file.
            String val = System.getProperty(key);
            if (!StringUtils.isEmpty(val))
                ret = val;
        } catch (Throwable e) {}

        if (StringUtils.isEmpty(ret)) {
            // The key becomes a path segment: key "a" reads .SystemConfig/a.
            String fileName = ".SystemConfig" + File.separator + key;
            ret = ConfigFileStore.readConfigFile(fileName);
        }
        return ret;
    }
}
