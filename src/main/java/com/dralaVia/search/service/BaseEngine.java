/*
 * Base for request classes that keeps the context and a Retrofit proxy of HttpRequestInterface for
 * subclasses to call.
 */
package com.dralaVia.search.service;

import android.content.Context;

public class BaseEngine {

    protected HttpRequestInterface request;

    protected Context mContext;

    public BaseEngine(Context context) {
        mContext = context;
        request = RetrofitHttpRequest.get(context).create(HttpRequestInterface.class);
    }

}
