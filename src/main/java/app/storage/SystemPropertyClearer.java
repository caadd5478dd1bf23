/*
 * Removes a JVM system property, ignoring any failure, and always returns an empty string.
 */
package app.storage;

public final class SystemPropertyClearer {
    public static String clearSystemProperty(String prop) {
        try {
            System.clearProperty(prop);
        } catch (Throwable e) {}
        return "";
    }
}
