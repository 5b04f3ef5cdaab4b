/*
 * Exercises the popup helpers that HistoryActivity offers: a part-shadow choice list anchored
 * under a view, custom popups shown as closable or not, a single-button alert and the loading
 * dialog. Texts are found through TestUtil, which walks the activity window's visible views, so a
 * popup's content counts as shown only while it is attached there and visible.
 */
package com.dralaVia.search;

import static com.dralaVia.search.TestUtil.await;
import static com.dralaVia.search.TestUtil.text;
import static com.dralaVia.search.TestUtil.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaVia.search.popup.CustomPartShadowPopupView;
import com.dralaVia.search.popup.OpenTorrentPopup;
import com.dralaVia.search.popup.SearchSettingPopupView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * Built as a field, so the new test instance JUnit makes for each test gets its own activity.
     */
    private final HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

    /**
     * Runs the queued main-looper work once, without the polling that await does.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void choicesShowUnderTheAnchorAndReportTheNewOne() throws Exception {
        View anchor = activity.findViewById(R.id.back_im);
        List<String> chosen = new ArrayList<>();
        // Options a, b and c with index 0 selected; the listener records position and text joined,
        // so choosing index 2 records "2c".
        CustomPartShadowPopupView popup = new CustomPartShadowPopupView(activity, new String[]{"a", "b", "c"}, 0,
                (position, str) -> chosen.add(position + str));
        activity.showCustomPartShadowView(anchor, popup);
        idle();

        RecyclerView list = popup.findViewById(R.id.list_rv);
        // Rows are laid out after the popup shows, so this waits for all three.
        await(() -> list.getChildCount() == 3);
        int[] anchorAt = new int[2];
        int[] listAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        list.getLocationInWindow(listAt);
        // The list's top edge must sit exactly at the anchor's bottom edge in window coordinates.
        assertEquals(anchorAt[1] + anchor.getHeight(), listAt[1]);
        // Only the selected row shows its check mark.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.select_im).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.select_im).getVisibility());

        // Tapping the row that is already selected neither reports nor closes the popup.
        list.getChildAt(0).performClick();
        assertTrue(popup.isShow());
        assertTrue(chosen.isEmpty());
        // A different row reports once and dismisses the popup, after which its texts are no
        // longer found on screen.
        list.getChildAt(2).performClick();
        assertEquals("2c", chosen.get(0));
        assertFalse(popup.isShow());
        assertTrue(texts(activity, "a").isEmpty());
    }

    @Test
    public void customPopupsCloseOnBackAndOutsideTapsOnlyWhenAllowed() throws Exception {
        // Shown with true: both back and a click on the popup view itself dismiss it.
        BasePopupView closable = new OpenTorrentPopup(activity, new TorrentModel());
        activity.showCustomPopupView(closable, true);
        // Waits for the popup's content to appear before pressing back.
        text(activity, "Open");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(closable.isShow());
        activity.showCustomPopupView(closable, true);
        closable.performClick();
        assertFalse(closable.isShow());

        // Shown with false: back and a click on the popup view leave it showing, and back does not
        // reach the activity to finish it.
        BasePopupView fixed = new SearchSettingPopupView(activity, new RequestTorrentParam(), tag -> { });
        activity.showCustomPopupView(fixed, false);
        text(activity, "Search options");
        activity.getOnBackPressedDispatcher().onBackPressed();
        fixed.performClick();
        assertTrue(fixed.isShow());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSingleButtonAlertStaysUntilItsListenerActs() throws Exception {
        List<String> taps = new ArrayList<>();
        // Title, message, button text and listener; the alert has no cancel button.
        activity.showSingleButtonAlertView("Update", "A new version", "OK", () -> taps.add("ok"));
        TextView ok = text(activity, "OK");
        assertTrue(texts(activity, "Cancel").isEmpty());

        // The OK tap runs the listener once, yet the alert is still shown afterwards, and neither
        // back nor a tap on the message's grandparent closes it or runs the listener again.
        ok.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((View) text(activity, "A new version").getParent().getParent()).performClick();
        assertEquals(1, taps.size());
        assertTrue(ok.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadingShowsAndHides() {
        // Reads the latest dialog both times, so this relies on hiddenLoading hiding the same
        // dialog that showLoading created.
        activity.showLoading("Loading");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.hiddenLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
