/*
 * Event logging hook whose body is empty, so every call has no effect.
 */
package core.stub;

public class Utils {
    public static void logEvent(String event, String msg) {
        // no-op
    }
}
