package com.mivano.mvpmamba.mvp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivano.mvpmamba.app.ApiClientBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the models: hands out the Retrofit services of the app's API client, runs requests off
 * the main thread, and turns forms into request parameters.
 */
public class BaseMvpModel implements BaseModel {

    private static final Gson GSON = new Gson();
    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    public <T> T createService(Class<T> service) {
        return ApiClientBuilder.getInstance().create(service);
    }

    public <T> T obtainService(Class<T> service) {
        return createService(service);
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread.
     */
    public <T> Observable<T> wrapRequest(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> wrapObservable(Observable<T> request) {
        return wrapRequest(request);
    }

    /**
     * The form's non-null fields as query parameters: plain values as text, nested values as JSON.
     */
    public static Map<String, String> toParams(Object form) {
        Map<String, String> params = new LinkedHashMap<>();
        JsonElement tree = GSON.toJsonTree(form);
        if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonNull()) {
                    continue;
                }
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return params;
    }

    public static Map<String, String> toMap(Object form) {
        return toParams(form);
    }

    public static Map<String, String> convertForm(Object form) {
        return toParams(form);
    }

    /**
     * Like {@link #toParams}, but a list of ids (the IM partners whose avatars are wanted) becomes
     * one comma-separated "userIds" parameter.
     */
    public static Map<String, String> toObjectParams(Object params) {
        if (params instanceof Iterable) {
            StringBuilder ids = new StringBuilder();
            for (Object id : (Iterable<?>) params) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            Map<String, String> map = new LinkedHashMap<>();
            map.put("userIds", ids.toString());
            return map;
        }
        return toParams(params);
    }

    /**
     * Parameters as multipart form parts, for the {@code @PartMap} endpoints.
     */
    public static Map<String, RequestBody> toRequestBody(Map<String, String> params) {
        Map<String, RequestBody> body = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.put(entry.getKey(), RequestBody.create(FORM_DATA, entry.getValue()));
        }
        return body;
    }

    public static Map<String, RequestBody> toBodyMap(Map<String, String> params) {
        return toRequestBody(params);
    }

    public static Map<String, RequestBody> createBody(Map<String, String> params) {
        return toRequestBody(params);
    }

    public static Map<String, RequestBody> toBody(Map<String, String> params) {
        return toRequestBody(params);
    }
}
