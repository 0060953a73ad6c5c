/*
 * Builds Retrofit service proxies that share one OkHttp client, which has fixed connect and read
 * timeouts and an on-disk response cache in the app's cache directory. init must run before build
 * or buildBase, because create hands the client field to Retrofit as it stands at that moment.
 * Each build call makes a new Retrofit instance with a Gson converter and an RxJava2 call adapter.
 */
package com.syrevel.dhbyd.base.network;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FxRequestUtil {
    private static final FxRequestUtil instance = new FxRequestUtil();
    private OkHttpClient client;

    public static FxRequestUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(Config.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Config.HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .cache(new Cache(new File(context.getCacheDir(), Config.RESPONSE_CACHE), Config.RESPONSE_CACHE_SIZE))
                .build();
    }

    public <T> T build(Class<T> api) {
        return create(Config.getServer(), api);
    }

    /**
     * Works the same as build, but against HttpUtil.SERVER_URL instead of the server that Config
     * returns.
     */
    public <T> T buildBase(Class<T> api) {
        return create(HttpUtil.SERVER_URL, api);
    }

    private <T> T create(String baseUrl, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
