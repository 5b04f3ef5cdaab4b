/*
 * Serves the search API from a local MockWebServer, whose URL is handed over through the system
 * property that RetrofitHttpRequest names. Requests whose path starts with /api.php get the fixed
 * language config; every other request is recorded in infoRequests and answered by the swappable
 * info function, which tests replace to shape pages, failures or delays. Test classes call start
 * once, reset after each test and stop at the end.
 */
package com.dralaVia.search;

import com.dralaVia.search.service.RetrofitHttpRequest;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * MockWebServer in place of the search API, set as the app's base URL before the app starts.
 */
final class SearchApiMock {

    /**
     * Two language entries with zh first; the en entry's button, notice and package URL are the
     * texts the result tests look for.
     */
    static final String API_JSON = "{\"code\":200,\"language\":["
            + "{\"language\":\"zh\",\"button\":\"zh open\",\"notice\":\"zh notice\",\"packageurl\":\"https://example.org/zh\"},"
            + "{\"language\":\"en\",\"button\":\"Open in app\",\"notice\":\"Get a torrent app\",\"packageurl\":\"https://example.org/app\"}]}";

    private static MockWebServer server;
    /**
     * Copy-on-write because the server's thread adds requests while the test thread reads them and
     * polls the size.
     */
    static final List<RecordedRequest> infoRequests = new CopyOnWriteArrayList<>();
    /**
     * volatile so a function set on the test thread is seen by the dispatcher thread; the default
     * answers every search with an empty page.
     */
    static volatile Function<RecordedRequest, MockResponse> info = request -> page(0);

    private SearchApiMock() {
    }

    static void start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Config requests are neither recorded nor passed to info, so the indexes that
                // param takes count searches only.
                if (request.getPath().startsWith("/api.php")) {
                    return new MockResponse().setBody(API_JSON);
                }
                infoRequests.add(request);
                return info.apply(request);
            }
        });
        server.start();
        // server.url("/") yields a URL ending in a slash, as a Retrofit base URL requires.
        System.setProperty(RetrofitHttpRequest.BASE_URL_PROPERTY, server.url("/").toString());
    }

    static void stop() throws IOException {
        // Cleared before shutdown so the property no longer names the server.
        System.clearProperty(RetrofitHttpRequest.BASE_URL_PROPERTY);
        server.shutdown();
    }

    static void reset() {
        infoRequests.clear();
        info = request -> page(0);
    }

    /** A page of count results titled "ubuntu 0", "ubuntu 1", ... */
    static MockResponse page(int count) {
        // Trace for count 2: titles "ubuntu 0" and "ubuntu 1", magnets ending in 0 and 1, sizes "1
        // GB" and "2 GB"; the day digit is i % 9 + 1, so it cycles from 1 to 9.
        StringBuilder json = new StringBuilder("{\"code\":200,\"msg\":\"ok\",\"results\":[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{\"title\":\"ubuntu ").append(i)
                    .append("\",\"magnet\":\"magnet:?xt=urn:btih:").append(i)
                    .append("\",\"date\":\"2024-01-0").append(i % 9 + 1).append("\",\"size\":\"").append(i + 1).append(" GB\"}");
        }
        return new MockResponse().setBody(json.append("]}").toString());
    }

    /**
     * Reads a query parameter of the search at that position in arrival order, counting from 0.
     */
    static String param(int request, String name) {
        return infoRequests.get(request).getRequestUrl().queryParameter(name);
    }
}
