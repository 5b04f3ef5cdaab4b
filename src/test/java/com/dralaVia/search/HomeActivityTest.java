package com.dralaVia.search;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dralaVia.search.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnHomeTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.title_text);
        assertEquals("Home", title.getText().toString());
    }
}
