/*
 * Robolectric tests that drive HistoryActivity end to end. Rows are stored through the real
 * TorrentDao; the screen is opened from HomeActivity's settings rows or built directly, and the
 * checks read the titles held by the list's TorrentAdapter. Because loading and writing run on
 * RxJava's io scheduler, checks poll with TestUtil.await instead of asserting at once. The tests
 * cover ordering, keyword filtering, clearing the filter, collecting from a tapped row, the empty
 * view and paging by PAGE_SIZE.
 */
package com.dralaVia.search;

import static com.dralaVia.search.TestUtil.await;
import static com.dralaVia.search.TestUtil.text;
import static com.dralaVia.search.TestUtil.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dralaVia.search.activity.HomeActivity;
import com.dralaVia.search.app.App;
import com.dralaVia.search.dao.TorrentDao;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Uses App's own database, so the rows stored here are the ones the activity reads.
     */
    private final TorrentDao torrentDao = App.getApp().getAppDataBase().torrentDao();

    /**
     * Magnet is the primary key, so each title must be different; blockingAwait makes the insert
     * finish before the test goes on.
     */
    private void store(String title, long viewTime, boolean collect) {
        TorrentModel model = new TorrentModel();
        model.setTitle(title);
        model.setMagnet("magnet:?xt=urn:btih:" + title);
        model.setViewTime(viewTime);
        model.setCollect(collect);
        torrentDao.insertTorrentInfo(model).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Clicks a settings row, takes the Intent that it started and builds HistoryActivity from it,
     * so the type extra comes from the real row.
     */
    private static HistoryActivity openFromSettings(HomeActivity home, int row) {
        home.findViewById(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    private static TorrentAdapter adapter(HistoryActivity activity) {
        return (TorrentAdapter) ((RecyclerView) activity.findViewById(R.id.list_rv)).getAdapter();
    }

    private static List<String> titles(HistoryActivity activity) {
        List<String> titles = new ArrayList<>();
        for (TorrentModel model : adapter(activity).getData()) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    /** Waits for that many rows, and for the load more that their shown footer started to end. */
    private static void awaitShown(HistoryActivity activity, int count) throws Exception {
        // A filtered result smaller than PAGE_SIZE makes TSBaseAdapter.endLoadMore call
        // loadMoreEnd, so the End status shows that the last page has been applied.
        await(() -> titles(activity).size() == count
                && adapter(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
    }

    /**
     * Showing the last row brings the load-more footer into view, which starts the adapter's next
     * page.
     */
    private static void scrollToEnd(HistoryActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.list_rv)).scrollToPosition(adapter(activity).getItemCount() - 1);
    }

    @Test
    public void settingsRowsListViewedAndCollectedResults() throws Exception {
        // View times 1 to 4, with the second and third rows collected.
        store("ubuntu one", 1, false);
        store("debian two", 2, true);
        store("ubuntu three", 3, true);
        store("fedora four", 4, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        HistoryActivity history = openFromSettings(home, R.id.history_cll);
        // The English title text for type 0.
        assertEquals("View history", ((TextView) history.findViewById(R.id.title_tv)).getText().toString());
        await(() -> titles(history).size() == 4);
        // Newest view time first: 4, 3, 2, 1.
        assertEquals(Arrays.asList("fedora four", "ubuntu three", "debian two", "ubuntu one"), titles(history));

        EditText box = history.findViewById(R.id.search_et);
        box.setText("ubuntu");
        // The keyword filters titles and keeps the same newest-first order.
        history.findViewById(R.id.search_im).performClick();
        awaitShown(history, 2);
        assertEquals(Arrays.asList("ubuntu three", "ubuntu one"), titles(history));
        // An empty keyword brings back the full list.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> titles(history).size() == 4);
        box.setText("fedora");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(history, 1);
        // The clear button both empties the box and reloads the unfiltered list, as the four rows
        // and the empty text confirm.
        history.findViewById(R.id.clear_im).performClick();
        await(() -> titles(history).size() == 4);
        assertEquals("", box.getText().toString());

        ((RecyclerView) history.findViewById(R.id.list_rv)).getChildAt(0).performClick();
        // The first row is fedora four; tapping it shows its title a second time, so two views
        // carry that text.
        await(() -> texts(history, "fedora four").size() == 2);
        text(history, "Collect").performClick();
        // Collecting is written asynchronously, so the stored row is polled until isCollect is
        // true.
        await(() -> torrentDao.getTorrentModelAt("magnet:?xt=urn:btih:fedora four")
                .subscribeOn(Schedulers.io()).blockingGet().isCollect());
        history.findViewById(R.id.back_im).performClick();
        // The back button finishes the activity.
        assertTrue(history.isFinishing());

        // Collections now holds debian two and ubuntu three plus the just-collected fedora four.
        HistoryActivity collected = openFromSettings(home, R.id.collect_cll);
        assertEquals("Collections", ((TextView) collected.findViewById(R.id.title_tv)).getText().toString());
        await(() -> titles(collected).size() == 3);
        // Only membership is checked here, not order.
        assertTrue(titles(collected).containsAll(Arrays.asList("debian two", "ubuntu three", "fedora four")));
        EditText collectedBox = collected.findViewById(R.id.search_et);
        collectedBox.setText("ubuntu");
        collectedBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of the three collected rows only ubuntu three matches the keyword.
        await(() -> titles(collected).equals(Arrays.asList("ubuntu three")));
        // Runs the main-looper tasks still queued before the test ends.
        shadowOf(collected.getMainLooper()).idle();
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        // Built without an Intent, so type 0; this test stores no rows, so the list stays empty.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The empty view is added when the adapter attaches, so the test waits until its layout
        // holds one child.
        await(() -> adapter(history).getEmptyLayout() != null
                && adapter(history).getEmptyLayout().getChildCount() == 1);
        // While the list is empty, the RecyclerView's only child is that empty layout.
        assertEquals(adapter(history).getEmptyLayout(),
                ((RecyclerView) history.findViewById(R.id.list_rv)).getChildAt(0));
    }

    @Test
    public void theListGrowsByAPageOfItsFilterOnLoadMore() throws Exception {
        // 26 rows with view times 0 to 25; only 3 and 20 are debian, leaving 24 ubuntu rows.
        for (int i = 0; i < 26; i++) {
            store((i == 3 || i == 20 ? "debian " : "ubuntu ") + i, i, false);
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The first page is PAGE_SIZE = 20 of the 26 rows, view times 25 down to 6.
        await(() -> titles(history).size() == 20);
        EditText box = history.findViewById(R.id.search_et);
        box.setText("debian");
        history.findViewById(R.id.search_im).performClick();
        awaitShown(history, 2);
        // debian 20 has the later view time, so it comes first.
        assertEquals(Arrays.asList("debian 20", "debian 3"), titles(history));

        box.setText("ubuntu");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first ubuntu page holds view times 25 to 21 and 19 to 5, which makes 20 rows.
        await(() -> titles(history).size() >= 20);
        scrollToEnd(history);
        // The next page adds 4, 2, 1 and 0; four rows is a short page, so paging ends at 24 with
        // ubuntu 0 last.
        awaitShown(history, 24);
        assertEquals("ubuntu 0", titles(history).get(23));
        assertEquals(24, titles(history).stream().filter(t -> t.startsWith("ubuntu")).count());

        // Clearing reloads the unfiltered first page, view times 25 to 6, which includes debian
        // 20.
        history.findViewById(R.id.clear_im).performClick();
        await(() -> titles(history).contains("debian 20"));
        scrollToEnd(history);
        // The next page adds the last six rows, times 5 to 0, giving 26 with ubuntu 0 last.
        await(() -> titles(history).size() == 26);
        assertEquals("ubuntu 0", titles(history).get(25));
    }
}
