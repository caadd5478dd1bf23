package com.mivano.mvpmamba.app;

/**
 * Keys of the settings that {@link ApiClientBuilder#get(String)} hands out.
 */
public final class AppConstants {

    /** The API's base URL. */
    public static final String API_HOST = "API_HOST";

    private AppConstants() {
    }
}
