package com.dralaVia.search.service;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The Retrofit that all API requests go through, on the base URL that the Builder set.
 */
public class RetrofitHttpRequest {

    /**
     * System property that, when set, replaces the base URL that the app passes to the Builder.
     */
    public static final String BASE_URL_PROPERTY = "search.api.url";

    private static String baseUrl;
    private static Retrofit retrofit;

    public static synchronized Retrofit get(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClientUtil.getClient(null))
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static class Builder {

        public Builder(String baseUrl) {
            synchronized (RetrofitHttpRequest.class) {
                RetrofitHttpRequest.baseUrl = System.getProperty(BASE_URL_PROPERTY, baseUrl);
                retrofit = null;
            }
        }
    }
}
