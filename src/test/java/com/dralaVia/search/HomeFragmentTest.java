/*
 * Checks the home screen's search box and its history tags against the app's keyword table. Tests
 * seed rows through the DAO, start HomeActivity, and use await so reads and writes run on RxJava's
 * io scheduler can reach the TagGroup. A search from the button, from the keyboard's search action
 * or from a tag starts TorrentIndexActivity with the keyword as an extra, and assertOpened checks
 * that intent.
 */
package com.dralaVia.search;

import static com.dralaVia.search.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dralaVia.search.activity.HomeActivity;
import com.dralaVia.search.app.App;
import com.dralaVia.search.dao.KeyWordDao;
import com.dralaVia.search.models.KeyWordModel;

import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import me.gujun.android.taggroup.TagGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Taken from the app's own database, so rows stored here are the ones HomeActivity reads.
     */
    private final KeyWordDao keyWordDao = App.getApp().getAppDataBase().keyWordDao();

    @Test
    public void searchesAreStoredShownAsTagsAndOpenTheResults() throws Exception {
        store("fedora", 1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText searchEt = activity.findViewById(R.id.search_et);
        TagGroup tags = activity.findViewById(R.id.tag_group);
        // The seeded row reaches the tags asynchronously, so this waits for it before searching.
        await(() -> tags.getTags().length == 1);

        searchEt.setText("ubuntu");
        activity.findViewById(R.id.search_im).performClick();
        assertOpened(activity, "ubuntu");
        // Padded with spaces; the keyword that is opened and stored is the trimmed "debian".
        searchEt.setText(" debian ");
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertOpened(activity, "debian");
        // Tags are newest first, with the seeded "fedora" last.
        assertEquals(Arrays.asList("debian", "ubuntu", "fedora"), Arrays.asList(tags.getTags()));
        // The tags are already updated, but the rows are written in the background, so the table
        // is polled until all three are there.
        await(() -> storedKeyWords().size() == 3);
        // Index 0 holds the newest search, so the table also reads back newest first.
        assertEquals("debian", storedKeyWords().get(0).getKeyWord());
        assertEquals("ubuntu", storedKeyWords().get(1).getKeyWord());

        // Searching an existing keyword again moves its tag to the front instead of adding a
        // second tag.
        searchEt.setText("ubuntu");
        activity.findViewById(R.id.search_im).performClick();
        assertOpened(activity, "ubuntu");
        assertEquals(Arrays.asList("ubuntu", "debian", "fedora"), Arrays.asList(tags.getTags()));

        // The third child is the "fedora" tag; tapping it opens a search for that keyword.
        tags.getChildAt(2).performClick();
        assertOpened(activity, "fedora");
    }

    @Test
    public void anEmptyBoxOnlyAsksForAKeyword() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_et)).setText("   ");
        // Spaces only, so after trimming the box counts as empty: a toast with the hint text
        // appears and no activity is started.
        activity.findViewById(R.id.search_im).performClick();
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.home_search_et_hind), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tagsComeBackFromTheTableNewestFirstWithoutRepeats() throws Exception {
        // "ubuntu" is stored twice; the later time 3 makes it the newest, and the repeat must
        // still show as one tag.
        store("ubuntu", 1);
        store("debian", 2);
        store("ubuntu", 3);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TagGroup tags = activity.findViewById(R.id.tag_group);

        await(() -> tags.getTags().length == 2);
        // "ubuntu" at time 3 comes before "debian" at time 2.
        assertEquals(Arrays.asList("ubuntu", "debian"), Arrays.asList(tags.getTags()));
    }

    @Test
    public void clearHistoryEmptiesTheTableAndTheTags() throws Exception {
        store("ubuntu", 1);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        TagGroup tags = activity.findViewById(R.id.tag_group);
        await(() -> tags.getTags().length == 1);

        // Clearing must empty both the tags and the table and confirm with a toast.
        activity.findViewById(R.id.clear_history_tv).performClick();
        await(() -> tags.getTags().length == 0);
        assertEquals(activity.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedKeyWords().size());
    }

    /**
     * Idles first so a start posted to the main looper has happened, then takes the next started
     * intent, so each call consumes one search.
     */
    private void assertOpened(HomeActivity activity, String keyWord) {
        shadowOf(activity.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TorrentIndexActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyWord, intent.getStringExtra(TorrentIndexActivity.INTENT_SEARCH_KEY));
    }

    private void store(String keyWord, long time) {
        KeyWordModel model = new KeyWordModel();
        model.setKeyWord(keyWord);
        model.setTime(time);
        // Runs the insert on the io scheduler and blocks until it completes, so the row exists
        // before the activity starts.
        keyWordDao.insertKeyWordInfo(model).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private List<KeyWordModel> storedKeyWords() {
        // Blocks until the query on the io scheduler returns, so the list reflects the table at
        // the moment of the call.
        return keyWordDao.getKeyWordList(0, 20).subscribeOn(Schedulers.io()).blockingGet();
    }
}
