/*
 * Rewrites each outgoing request so that its URL carries OKHttpUtil's current default params as
 * query parameters, then passes the rewritten request down the chain.
 */
package com.dralaVia.search.service;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the default params of OKHttpUtil to the query of every request.
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (Map.Entry<String, String> param : OKHttpUtil.getDefaultParams().entrySet()) {
            // setQueryParameter replaces any parameter of the same name, so a default overrides a
            // value already in the URL.
            url.setQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }
}
