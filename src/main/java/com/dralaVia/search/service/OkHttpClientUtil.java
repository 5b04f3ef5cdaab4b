/*
 * Supplies the OkHttpClient for requests. A client passed in by the caller is returned unchanged;
 * otherwise a client with a cookie jar, HttpInterceptor and 20-second timeouts is built.
 */
package com.dralaVia.search.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientUtil {

    private static OkHttpClient defaultClient() {
        return new OkHttpClient.Builder()
                .cookieJar(new HttpCookieJar())
                .addInterceptor(new HttpInterceptor())
                .connectTimeout(HttpConfig.TIMEOUT, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(HttpConfig.TIMEOUT, TimeUnit.MILLISECONDS)//设置读取超时时间
                .writeTimeout(HttpConfig.TIMEOUT, TimeUnit.MILLISECONDS)//设置写入超时时间
                .retryOnConnectionFailure(true)//错误重连
                .build();
    }

    public static OkHttpClient getClient(OkHttpClient client) {
        // A new default client is built on every call with null, and nothing is cached.
        return client == null ? defaultClient() : client;
    }

}
