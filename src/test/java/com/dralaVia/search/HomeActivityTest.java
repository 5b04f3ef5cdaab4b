/*
 * Drives the home screen under Robolectric and checks that its two-tab bar and the pager stay in
 * step: clicking a tab moves the pager, and moving the pager swaps which tab shows its selected
 * icon. The helpers reach into the MagicIndicator's first child for the tab views and read each
 * icon back as a resource id through Robolectric's drawable shadow.
 */
package com.dralaVia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralaVia.search.activity.HomeActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsSwitchPagesAndMoveTheSelectedIcon() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        MagicIndicator tabBar = activity.findViewById(R.id.tabBar_view);

        assertNotNull(activity.findViewById(R.id.search_et));
        assertTabs(tabBar, R.mipmap.home_s, R.mipmap.setting_o_xx);
        assertEquals("Home", tabText(tabBar, 0));
        assertEquals("Settings", tabText(tabBar, 1));

        tab(tabBar, 1).performClick();
        // Idles the main looper so the page change posted by the click has run before the pager
        // and the icons are read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_cll).getVisibility());
        assertTabs(tabBar, R.mipmap.home_o_xx, R.mipmap.setting_s);

        // Changes the page from the pager side, so the icon check below shows the tab bar follows
        // the pager and not only the other way round.
        pager.setCurrentItem(0);
        shadowOf(activity.getMainLooper()).idle();
        assertTabs(tabBar, R.mipmap.home_s, R.mipmap.setting_o_xx);
    }

    /**
     * Assumes the indicator's first child is the container holding one view per tab, in tab order.
     */
    private static View tab(MagicIndicator tabBar, int index) {
        return ((android.view.ViewGroup) tabBar.getChildAt(0)).getChildAt(index);
    }

    private static String tabText(MagicIndicator tabBar, int index) {
        return ((TextView) tab(tabBar, index).findViewById(R.id.title_text)).getText().toString();
    }

    private static void assertTabs(MagicIndicator tabBar, int homeIcon, int settingsIcon) {
        assertEquals(homeIcon, icon(tabBar, 0));
        assertEquals(settingsIcon, icon(tabBar, 1));
    }

    private static int icon(MagicIndicator tabBar, int index) {
        ImageView image = tab(tabBar, index).findViewById(R.id.title_img);
        // Compares resource ids rather than drawables, since the shadow reports which resource the
        // drawable was created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
