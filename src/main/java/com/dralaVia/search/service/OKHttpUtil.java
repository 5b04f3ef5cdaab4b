/*
 * Holds the default query parameters behind synchronized static accessors; setting replaces the
 * whole set, and null leaves it empty.
 */
package com.dralaVia.search.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the parameters that HttpInterceptor adds to every request.
 */
public class OKHttpUtil {

    private static final Map<String, String> defaultParams = new HashMap<>();

    public static synchronized void setDefaultParams(Map<String, String> params) {
        defaultParams.clear();
        if (params != null) {
            defaultParams.putAll(params);
        }
    }

    public static synchronized Map<String, String> getDefaultParams() {
        // Returns a copy, so a caller can iterate it while another thread resets the params.
        return new HashMap<>(defaultParams);
    }
}
