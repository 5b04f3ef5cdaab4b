/*
 * Keeps cookies in memory, keyed only by the host of each URL. saveFromResponse merges a
 * response's cookies into that host's list, and loadForRequest returns the host's unexpired
 * cookies. Both are synchronized because OkHttp can call them from several request threads at
 * once.
 */
package com.dralaVia.search.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies that each host sets and sends them back to that host; a cookie set again
 * under the same name replaces the old one.
 */
public class HttpCookieJar implements CookieJar {

    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = new ArrayList<>();
        List<Cookie> old = cookieStore.get(url.host());
        if (old != null) {
            for (Cookie cookie : old) {
                // Old cookies whose name appears in the response are dropped and the new ones
                // appended; for example, stored a=1,b=2 plus a response setting b=3 leaves
                // a=1,b=3.
                if (!containsName(cookies, cookie.name())) {
                    stored.add(cookie);
                }
            }
        }
        stored.addAll(cookies);
        cookieStore.put(url.host(), stored);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        List<Cookie> stored = cookieStore.get(url.host());
        if (stored != null) {
            for (Cookie cookie : stored) {
                // Expired cookies are filtered out only when read; they stay in the map until a
                // cookie of the same name replaces them.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    private static boolean containsName(List<Cookie> cookies, String name) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
