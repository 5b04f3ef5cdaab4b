/*
 * Gives the Robolectric tests a poll that lets background work land on the main looper, and a
 * search of an activity's view tree for visible TextViews by exact text. text combines the two by
 * waiting until a match appears.
 */
package com.dralaVia.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Waiting for RxJava's io work, and finding texts on the screen. */
final class TestUtil {

    private TestUtil() {
    }

    /** Idles the main looper until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds with a 20 ms sleep, about six seconds before failing; each round first
        // runs queued main-looper work so results posted from io threads are delivered.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The shown TextViews of the activity's window, popups included, with that text. */
    static List<TextView> texts(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        return found;
    }

    static TextView text(Activity activity, String text) throws Exception {
        // Waits for a match, then searches once more and returns the first in tree order.
        await(() -> !texts(activity, text).isEmpty());
        return texts(activity, text).get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        // An invisible or gone view hides its whole subtree, so the walk skips it together with
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Exact match on the whole text, so a partial or differently spaced text is not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
