/*
 * Covers what happens after a search result is tapped: the torrent row is stored with a view time,
 * and a sheet offers copying the magnet, collecting it and opening it in another app. Most tests
 * start from results(), which loads two results through the mock server, and read the stored row
 * back by magnet. The sheet's open button and notice come from the API's language config held by
 * App, and the last test checks how that entry is chosen by device language, with string-resource
 * fallbacks.
 */
package com.dralaVia.search;

import static com.dralaVia.search.TestUtil.await;
import static com.dralaVia.search.TestUtil.text;
import static com.dralaVia.search.TestUtil.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaVia.search.app.App;
import com.dralaVia.search.dao.TorrentDao;
import com.dralaVia.search.models.ApiLanguage;
import com.dralaVia.search.models.ApiModel;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActionsTest {

    private static final String MAGNET = "magnet:?xt=urn:btih:0";

    private final TorrentDao torrentDao = App.getApp().getAppDataBase().torrentDao();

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
        // The language test changes the default locale, so it is set back for the others, along
        // with the mock's recorded requests and answer.
        Locale.setDefault(Locale.US);
    }

    private TorrentIndexActivity results() throws Exception {
        // Page 1 gets two results and any other page none, so the list stops at two rows.
        SearchApiMock.info = request -> SearchApiMock.page(
                "1".equals(request.getRequestUrl().queryParameter("page")) ? 2 : 0);
        TorrentIndexActivity activity = TorrentIndexActivityTest.launch("ubuntu");
        await(() -> TorrentIndexActivityTest.adapter(activity).getData().size() == 2);
        return activity;
    }

    private static void tapFirstResult(TorrentIndexActivity activity) throws Exception {
        ((RecyclerView) activity.findViewById(R.id.index_rv)).getChildAt(0).performClick();
        // the row and the sheet's title
        await(() -> texts(activity, "ubuntu 0").size() == 2);
    }

    private TorrentModel stored() {
        // Looks the row up by magnet, which is how a tapped result is found again in the table.
        return torrentDao.getTorrentModelAt(MAGNET).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void aTappedResultIsStoredAndItsSheetOpensCollectsAndCopies() throws Exception {
        // The sheet's texts come from the fetched config, so this waits until App holds it before
        // tapping.
        await(() -> App.getApp().getApiModel() != null);
        TorrentIndexActivity activity = results();
        // Taken in seconds before the tap; the stored view time must not be earlier.
        long before = System.currentTimeMillis() / 1000;

        tapFirstResult(activity);
        assertTrue(stored().getViewTime() >= before);
        text(activity, "Open in app");
        // Copying puts the magnet on the clipboard, shows a toast and closes the sheet.
        text(activity, "Copy link").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MAGNET, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_to_boad), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity, "Open in app").isEmpty());

        // Each action closes the sheet, so it is opened again before the next; collecting changes
        // the flag both on the shown model and in the table.
        tapFirstResult(activity);
        TorrentModel shown = TorrentIndexActivityTest.adapter(activity).getItem(0);
        text(activity, "Collect").performClick();
        await(shown::isCollect);
        assertTrue(stored().isCollect());
        tapFirstResult(activity);
        text(activity, "Cancel collect").performClick();
        await(() -> !shown.isCollect());
        assertFalse(stored().isCollect());

        // With checkActivities on, starting an intent that no registered app handles fails, so
        // Open shows the notice; it is switched off again so Download can start its view intent
        // for the config's package URL.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapFirstResult(activity);
        text(activity, "Open in app").performClick();
        text(activity, "Get a torrent app");
        shadowOf(activity.getApplication()).checkActivities(false);
        text(activity, "Download").performClick();
        assertEquals(Uri.parse("https://example.org/app"), shadowOf(activity).getNextStartedActivity().getData());

        // Registers an app for the magnet's view intent, so Open now starts that intent directly
        // and no notice appears.
        Intent magnet = new Intent(Intent.ACTION_VIEW, Uri.parse(MAGNET));
        ResolveInfo torrentApp = new ResolveInfo();
        torrentApp.activityInfo = new android.content.pm.ActivityInfo();
        torrentApp.activityInfo.packageName = "org.example.torrent";
        torrentApp.activityInfo.name = "Open";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(magnet, torrentApp);
        tapFirstResult(activity);
        text(activity, "Open in app").performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Uri.parse(MAGNET), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(texts(activity, "Get a torrent app").isEmpty());
    }

    @Test
    public void aStoredResultKeepsItsCollectFlagAndGetsANewViewTime() throws Exception {
        // Seeds a collected row with view time 5 under the same magnet as the first result.
        TorrentModel model = new TorrentModel();
        model.setTitle("ubuntu 0");
        model.setMagnet(MAGNET);
        model.setCollect(true);
        model.setViewTime(5);
        torrentDao.insertTorrentInfo(model).subscribeOn(Schedulers.io()).blockingAwait();
        TorrentIndexActivity activity = results();

        tapFirstResult(activity);
        // The sheet offers "Cancel collect" because the stored flag is read back.
        text(activity, "Cancel collect");
        // Tapping rewrites the view time but keeps the collect flag, and updates the one row
        // rather than adding another.
        assertTrue(stored().getViewTime() > 5);
        assertTrue(stored().isCollect());
        assertEquals(1, torrentDao.getTorrentInfoListAt(0, 20).subscribeOn(Schedulers.io()).blockingGet().size());
    }

    @Test
    public void theOpenTextsFollowTheDeviceLanguageElseTheFirstElseTheAppsStrings() {
        ApiModel apiModel = new ApiModel();
        apiModel.setLanguage(Arrays.asList(language("zh"), language("en")));
        App.getApp().setApiModel(apiModel);

        // Locale.ENGLISH has language "en", which matches the second entry; French matches none,
        // so the first entry, "zh", is used.
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("en", OpenTorrent.checkApiLanguage().getLanguage());
        Locale.setDefault(Locale.FRENCH);
        assertEquals("zh", OpenTorrent.checkApiLanguage().getLanguage());

        // Without a config the result has no language code and takes its button and notice from
        // the app's strings.
        App.getApp().setApiModel(null);
        ApiLanguage fallback = OpenTorrent.checkApiLanguage();
        assertNull(fallback.getLanguage());
        assertEquals(App.getApp().getString(R.string.open_torrent), fallback.getButton());
        assertEquals(App.getApp().getString(R.string.net_work_meg), fallback.getNotice());
    }

    private static ApiLanguage language(String code) {
        ApiLanguage language = new ApiLanguage();
        language.setLanguage(code);
        return language;
    }
}
