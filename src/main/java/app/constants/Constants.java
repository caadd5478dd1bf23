/*
 * Shared constants; TIMEOUT_MS is 5 × 60 × 1000 = 300000 ms, that is five minutes.
 */
package app.constants;

public class Constants {
    public static final String FLAG_ON = "1";

    public static final int TIMEOUT_MS = 5 * 60 * 1000;

}
