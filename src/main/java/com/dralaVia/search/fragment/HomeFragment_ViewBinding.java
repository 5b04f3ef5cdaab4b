/*
 * Connects HomeFragment to its layout. The constructor assigns the search box and tag group
 * fields, and routes clicks on the search icon and the clear-history label to the fragment's
 * handlers. unbind clears those fields, detaches both listeners and fails if it is called a second
 * time.
 */
package com.dralaVia.search.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralaVia.search.R;

import me.gujun.android.taggroup.TagGroup;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the search icon's click listener.
   */
  private View view7f0801c2;

  private View view7f080083;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    view = Utils.findRequiredView(source, R.id.search_im, "method 'searchImAction'");
    view7f0801c2 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it calls
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchImAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_tv, "method 'clearHistoryAction'");
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistoryAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.tagGroup = null;

    // Removing the listeners stops them holding the old fragment through the views.
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
