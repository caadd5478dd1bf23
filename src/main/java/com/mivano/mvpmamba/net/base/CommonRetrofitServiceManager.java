/*
 * Lazily builds one shared Retrofit instance and hands out API service proxies from it. The
 * singleton is created when getInstance first loads SingletonHolder. The constructor sets OkHttp
 * timeouts of 10 s for connect and 30 s for read and write, reads the API host from
 * ApiClientBuilder, and adds Gson conversion and RxJava 3 call adaptation. create passes the
 * interface straight to that Retrofit.
 */
package com.mivano.mvpmamba.net.base;

import com.mivano.mvpmamba.app.AppConstants;
import com.mivano.mvpmamba.app.ApiClientBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonRetrofitServiceManager {

    private static final int DEFAULT_CONNECT_TIME = 10;//超时时间 s
    private static final int DEFAULT_READ_TIME = 30;
    private static final int DEFAULT_WRITE_TIME = 30;
    private final OkHttpClient okHttpClient;

    private final Retrofit retrofit;

    private static class SingletonHolder {
        private static final CommonRetrofitServiceManager INSTANCE = new CommonRetrofitServiceManager();
    }

    public static CommonRetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //CommonRetrofitServiceManager初始是在用时再加载的，单例且静态内部类，构造方法私有化。
    //这样就可以保证CommonRetrofitServiceManager唯一。
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }


    /**
     * If anything here throws, such as a host value that is not a String or one Retrofit rejects
     * as a base URL, SingletonHolder fails to initialize and later getInstance calls throw
     * NoClassDefFoundError.
     */
    private CommonRetrofitServiceManager() {

        //创建OkHttpClient对象并配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS);

        okHttpClient = builder.build();
        String apiHost = (String) ApiClientBuilder.get(AppConstants.API_HOST);

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(apiHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }


}
