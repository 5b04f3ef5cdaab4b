/*
 * Drives the search results screen against SearchApiMock: the first page request, paging on
 * scroll, the hot sort button, searching again from the title box, and failures. Each test shapes
 * the server's answers through SearchApiMock.info and reads the query parameters of recorded
 * requests by their order. Where timing matters, the dispatcher blocks on a CountDownLatch,
 * holding the server thread until the test releases it, so the test can act while a request is
 * still pending. launch and adapter are also used by SearchResultActionsTest.
 */
package com.dralaVia.search;

import static com.dralaVia.search.SearchApiMock.infoRequests;
import static com.dralaVia.search.SearchApiMock.page;
import static com.dralaVia.search.SearchApiMock.param;
import static com.dralaVia.search.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dralaVia.search.app.App;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TorrentIndexActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        SearchApiMock.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        SearchApiMock.stop();
    }

    @After
    public void reset() {
        SearchApiMock.reset();
    }

    /**
     * Starts the screen with the keyword as its search extra, the same extra the home screen's
     * searches carry.
     */
    static TorrentIndexActivity launch(String keyWord) {
        Intent intent = new Intent(App.getApp(), TorrentIndexActivity.class)
                .putExtra(TorrentIndexActivity.INTENT_SEARCH_KEY, keyWord);
        return Robolectric.buildActivity(TorrentIndexActivity.class, intent).setup().get();
    }

    static TorrentAdapter adapter(TorrentIndexActivity activity) {
        return (TorrentAdapter) ((RecyclerView) activity.findViewById(R.id.index_rv)).getAdapter();
    }

    @Test
    public void showsPagesSortsAndSearchesAgain() throws Exception {
        // Holds the first request open so the loading dialog can be seen before any response
        // arrives.
        CountDownLatch firstPage = new CountDownLatch(1);
        SearchApiMock.info = request -> {
            String page = request.getRequestUrl().queryParameter("page");
            // infoRequests already holds the current request when info runs, so size 1 means this
            // is the first search.
            if (infoRequests.size() == 1) {
                hold(firstPage);
            }
            // Page 1 returns 20 results and any later page 4, so one scroll to the end loads 4
            // more.
            return page("1".equals(page) ? 20 : 4);
        };
        TorrentIndexActivity activity = launch("ubuntu");
        TorrentAdapter adapter = adapter(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        firstPage.countDown();

        await(() -> adapter.getData().size() == 20);
        // The dialog is hidden once the first page is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first request searches the launch keyword sorted by date ascending, page 1.
        assertEquals("ubuntu", param(0, "keyword"));
        assertEquals("date", param(0, "option"));
        assertEquals("asc", param(0, "sort"));
        assertEquals("1", param(0, "page"));
        RecyclerView list = activity.findViewById(R.id.index_rv);
        assertEquals("ubuntu 0", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        // The row's second line joins the first result's date and size with two spaces.
        assertEquals("Time: 2024-01-01  Size: 1 GB",
                ((TextView) list.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());

        // Scrolling to the last row triggers load more for page 2; its 4 results make 24 rows and
        // the module reports that paging has ended.
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 24);
        assertEquals("2", param(1, "page"));
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        list.scrollToPosition(0);

        TextView hot = activity.findViewById(R.id.filter_hot_tv);
        // The first tap sorts by "activedegree" ascending from page 1 and resets the time button's
        // label to "Created"; a second tap flips the sort to descending.
        hot.performClick();
        await(() -> infoRequests.size() == 3);
        assertEquals("Hot ↑", hot.getText().toString());
        assertEquals("Created", ((TextView) activity.findViewById(R.id.filter_time_tv)).getText().toString());
        assertEquals("activedegree", param(2, "option"));
        assertEquals("asc", param(2, "sort"));
        assertEquals("1", param(2, "page"));
        hot.performClick();
        await(() -> infoRequests.size() == 4);
        assertEquals("Hot ↓", hot.getText().toString());
        assertEquals("desc", param(3, "sort"));
        // The reloaded first page replaces the 24 rows with 20.
        await(() -> adapter.getData().size() == 20);

        // The title view is an editable search box; the keyboard's search action starts a new
        // first-page search.
        EditText title = activity.findViewById(R.id.title_tv);
        title.setText("debian");
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> infoRequests.size() == 5);
        assertEquals("debian", param(4, "keyword"));
        assertEquals("1", param(4, "page"));
        // Searching again also stores the keyword, which reaches the keyword table in the
        // background.
        await(() -> !App.getApp().getAppDataBase().keyWordDao().getKeyWordList(0, 1)
                .subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        activity.findViewById(R.id.back_im).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noResultsShowTheEmptyView() throws Exception {
        TorrentIndexActivity activity = launch("nothing");
        // The default answer is an empty page.
        await(() -> infoRequests.size() == 1);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(adapter(activity).getData().isEmpty());
        // The adapter's empty layout holds one view and takes the list's only position.
        assertEquals(1, adapter(activity).getEmptyLayout().getChildCount());
        assertEquals(adapter(activity).getEmptyLayout(),
                ((RecyclerView) activity.findViewById(R.id.index_rv)).getChildAt(0));
    }

    @Test
    public void aRefusedSearchToastsTheServersMessage() throws Exception {
        // Any search gets code 400 with a message, and the screen must show that message as a
        // toast.
        SearchApiMock.info = request -> new MockResponse().setBody("{\"code\":400,\"msg\":\"Please enter a keyword\"}");
        launch("");
        await(() -> "Please enter a keyword".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedPageIsToastedAndAskedForAgain() throws Exception {
        // Only the first page-2 request, the second search overall, drops the connection; every
        // other request gets a full page of 20.
        SearchApiMock.info = request -> "2".equals(request.getRequestUrl().queryParameter("page"))
                && infoRequests.size() == 2
                ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : page(20);
        TorrentIndexActivity activity = launch("ubuntu");
        TorrentAdapter adapter = adapter(activity);
        await(() -> adapter.getData().size() == 20);

        adapter.getLoadMoreModule().loadMoreToLoading();
        // The failure shows a toast and leaves the 20 rows unchanged.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(20, adapter.getData().size());

        // Loading again sends page 2 once more, now the third recorded request, and appends 20.
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 40);
        assertEquals("2", param(2, "page"));
    }

    @Test
    public void aNewFirstPageDropsTheLoadMoreStillPending() throws Exception {
        // Page-2 requests block on the latch and add 4 rows once released.
        CountDownLatch stale = new CountDownLatch(1);
        SearchApiMock.info = request -> {
            if ("2".equals(request.getRequestUrl().queryParameter("page"))) {
                hold(stale);
                return page(4);
            }
            return page(20);
        };
        TorrentIndexActivity activity = launch("ubuntu");
        TorrentAdapter adapter = adapter(activity);
        await(() -> adapter.getData().size() == 20);
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> infoRequests.size() == 2);

        // Changing the sort starts a new first page while the page-2 request is still held.
        activity.findViewById(R.id.filter_hot_tv).performClick();
        await(() -> infoRequests.size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        stale.countDown();
        // There is no condition to wait for, so the looper is idled for about a second to give the
        // released old page time to arrive.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Still 20: the late page 2 from the old sort is not appended to the new list.
        assertEquals(20, adapter.getData().size());

        // A fresh load more uses the new sort; it is the fourth request, since the held one was
        // the second.
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 24);
        assertEquals("activedegree", param(3, "option"));
    }

    /**
     * Runs on the server's dispatcher thread; an interrupt is rethrown unchecked because info's
     * Function cannot throw checked exceptions.
     */
    private static void hold(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
