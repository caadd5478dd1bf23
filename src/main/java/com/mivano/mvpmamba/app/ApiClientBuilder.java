/*
 * Holds one shared API client. Callers set a base URL, an interceptor and JSON deserializers on
 * the single instance, then call build to put OkHttp, Gson and Retrofit together from them. After
 * that, create hands out the services. The base URL also goes into a static settings map that get
 * reads by key. build must run before create, because create uses the Retrofit that build makes.
 */
package com.mivano.mvpmamba.app;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's API client: configured once at start (base URL, the handler every call passes
 * through, a JSON deserializer), then hands out the Retrofit services.
 */
public final class ApiClientBuilder {

    private static final ApiClientBuilder INSTANCE = new ApiClientBuilder();
    /**
     * Static, so get can read settings without the instance; in this class only baseUrl writes to
     * it.
     */
    private static final Map<String, Object> CONFIGS = new HashMap<>();

    private String baseUrl;
    private Interceptor responseHandler;
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    private Retrofit retrofit;
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private ApiClientBuilder() {
    }

    /**
     * Returns the same single instance as getInstance; the context is not used.
     */
    public static ApiClientBuilder builder(Context context) {
        return INSTANCE;
    }

    public static ApiClientBuilder getInstance() {
        return INSTANCE;
    }

    /** A setting given at build time, e.g. {@link AppConstants#API_HOST}. */
    public static Object get(String key) {
        return CONFIGS.get(key);
    }

    public ApiClientBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        CONFIGS.put(AppConstants.API_HOST, baseUrl);
        return this;
    }

    public ApiClientBuilder responseHandler(Interceptor responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    /** Registers a deserializer for the type it produces. */
    public ApiClientBuilder deserializer(JsonDeserializer<?> deserializer) {
        // Looks for JsonDeserializer<X> among the interfaces that the deserializer's own class
        // declares, and registers it for X. A class that only inherits that interface from a
        // superclass, or a lambda, registers nothing.
        for (Type type : deserializer.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == JsonDeserializer.class) {
                gsonBuilder.registerTypeAdapter(((ParameterizedType) type).getActualTypeArguments()[0], deserializer);
            }
        }
        return this;
    }

    /**
     * Reads the settings as they are now, so later changes only take effect on the next build.
     * Connecting times out after 10 seconds; reads and writes time out after 30.
     */
    public ApiClientBuilder build() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (responseHandler != null) {
            client.addInterceptor(responseHandler);
        }
        Gson gson = gsonBuilder.create();
        retrofit = new Retrofit.Builder()
                .client(client.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        return this;
    }

    /** The activity on screen at start, for calls that need one. */
    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Throws NullPointerException if build has not run yet, since retrofit is still null.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
