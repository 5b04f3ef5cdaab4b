/*
 * Connects ViewHistoryFragment to its layout. The constructor assigns the search box and list
 * fields, and routes clicks on the search and clear icons to the fragment's handlers. unbind
 * clears those fields, detaches both listeners and fails if it is called a second time.
 */
package com.dralaVia.search.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralaVia.search.R;

public class ViewHistoryFragment_ViewBinding implements Unbinder {
  private ViewHistoryFragment target;

  /**
   * Kept only so unbind can detach the search icon's click listener.
   */
  private View view7f0801c2;

  /**
   * Kept only so unbind can detach the clear icon's click listener.
   */
  private View view7f080084;

  @UiThread
  public ViewHistoryFragment_ViewBinding(final ViewHistoryFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the quoted field name in the
    // message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_im, "method 'searchButtonAction'");
    view7f0801c2 = view;
    // Debounced, so a quick double tap starts one search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButtonAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_im, "method 'clearButtonAction'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryFragment target = this.target;
    // Clearing target on the first call makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;

    // Detaching the listeners stops the views keeping the old fragment reachable.
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
