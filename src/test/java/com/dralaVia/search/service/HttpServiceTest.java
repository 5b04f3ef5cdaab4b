/*
 * Checks with Robolectric how FastJsonResponseBodyConverter reads bodies that are not plain JSON,
 * and what AppEngine's requests carry to a server. The second test points the shared Retrofit at a
 * MockWebServer through RetrofitHttpRequest.Builder before the engine sends anything, because get
 * builds its Retrofit only once and the Builder clears it. HttpConfig's default params are static,
 * so finally sets them back to null.
 */
package com.dralaVia.search.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.TypeReference;
import com.dralaVia.search.RequestTorrentParam;
import com.dralaVia.search.RootModel;
import com.dralaVia.search.TorrentModel;
import com.dralaVia.search.app.App;
import com.dralaVia.search.app.AppEngine;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {

    /**
     * The TypeReference subclass keeps the generic type RootModel<TorrentModel> for the converter,
     * and the body is labelled text/html rather than JSON.
     */
    private static RootModel<TorrentModel> convert(String body) throws Exception {
        FastJsonResponseBodyConverter<RootModel<TorrentModel>> converter = new FastJsonResponseBodyConverter<>(
                new TypeReference<RootModel<TorrentModel>>() {}.getType());
        return converter.convert(ResponseBody.create(MediaType.parse("text/html"), body));
    }

    @Test
    public void bodiesThatAreNotJsonAreReadAsRc4OrAsAFailure() throws Exception {
        RootModel<TorrentModel> empty = convert("  ");
        assertEquals(0, empty.getCode());
        assertEquals("no data", empty.getMessage());

        // This string is not JSON, and the converter is expected to decrypt it, RC4 as the test
        // name says, into a body with code 200.
        RootModel<TorrentModel> encrypted = convert("XDSPGTYaFJyKAis/REiOHzixkpcMY0yaUQkLrghZ");
        assertEquals(200, encrypted.getCode());
        assertEquals("decrypted", encrypted.getMessage());

        // Text that is neither JSON nor decryptable becomes a failure model with no results
        // instead of an exception.
        RootModel<TorrentModel> unreadable = convert("<html>not json</html>");
        assertEquals(HttpConfig.STATUS_500, unreadable.getCode());
        assertEquals("request fail", unreadable.getMessage());
        assertNull(unreadable.getResults());
    }

    @Test
    public void requestsCarryTheDefaultParamsTheSortNamesAndTheHostsCookies() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only this first response sets a cookie, so the second request's Cookie header shows that
        // the client keeps the host's cookies.
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=abc").setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.start();
        try {
            // Built only for its effect: it stores the server's URL as base URL, unless the
            // search.api.url system property is set, and drops any Retrofit built before.
            new RetrofitHttpRequest.Builder(server.url("/").toString());
            HttpConfig.setDefaultParams(Collections.singletonMap("lang", "en"));
            AppEngine engine = new AppEngine(App.getApp());
            RequestTorrentParam param = new RequestTorrentParam();
            param.setKeyWord("ubuntu");
            param.setPage(1);

            engine.getApiInfo("device").blockingFirst();
            RecordedRequest first = server.takeRequest();
            assertEquals("en", first.getRequestUrl().queryParameter("lang"));
            assertNull(first.getHeader("Cookie"));

            // Option 3 and sort 1 index RequestTorrentParam's name tables, giving size and desc;
            // option 2 below gives lastactive.
            param.setOption(3);
            param.setSort(1);
            engine.getTorrentList(param).blockingFirst();
            RecordedRequest second = server.takeRequest();
            assertEquals("sid=abc", second.getHeader("Cookie"));
            assertEquals("en", second.getRequestUrl().queryParameter("lang"));
            assertEquals("size", second.getRequestUrl().queryParameter("option"));
            assertEquals("desc", second.getRequestUrl().queryParameter("sort"));

            param.setOption(2);
            engine.getTorrentList(param).blockingFirst();
            assertEquals("lastactive", server.takeRequest().getRequestUrl().queryParameter("option"));
        } finally {
            HttpConfig.setDefaultParams(null);
            server.shutdown();
        }
    }
}
