/*
 * Shared HTTP constants. TIMEOUT sets the connect, read and write limits in OkHttpClientUtil, and
 * STATUS_500 is the code of the error object that FastJsonResponseBodyConverter builds when a
 * response fails.
 */
package com.dralaVia.search.service;

import java.util.Map;

import okhttp3.MediaType;

public class HttpConfig {
    /**
     * 连接超时时间和结果超时时间都设为 : 20s
     * */
    public static final int TIMEOUT = 20000;

    /**
     * 响应码
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_500 = 500;

    /**
     * http请求头
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("text/html");

    /**
     * errorcode
     */
    public static final int PUBLICKEY_ERROR = -100;
    public static final int SERVICE_ERROR_CODE = -110;

    /**
     * 所有请求需要付入的默认参数
     * @param defaultParams 默认参数
     */
    public static void setDefaultParams(Map<String,String> defaultParams) {
        // Only forwards the map to OKHttpUtil.setDefaultParams.
        OKHttpUtil.setDefaultParams(defaultParams);
    }
}
