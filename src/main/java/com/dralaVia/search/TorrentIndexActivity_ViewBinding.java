/*
 * Links the activity's seven view fields to views found by id under a root view, then clears them
 * on unbind. Each lookup must find a view of the stated type, or it throws. Unbind nulls every
 * field and works only once per binding.
 */
package com.dralaVia.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TorrentIndexActivity_ViewBinding implements Unbinder {
  private TorrentIndexActivity target;

  public TorrentIndexActivity_ViewBinding(TorrentIndexActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TorrentIndexActivity_ViewBinding(TorrentIndexActivity target, View source) {
    this.target = target;

    // The description string only names the field in the exception thrown when the id is missing
    // or the view has a different type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.index_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.index_rv, "field 'recyclerView'", RecyclerView.class);
    target.filterTimeTv = Utils.findRequiredViewAsType(source, R.id.filter_time_tv, "field 'filterTimeTv'", TextView.class);
    target.filterHotTv = Utils.findRequiredViewAsType(source, R.id.filter_hot_tv, "field 'filterHotTv'", TextView.class);
    target.filterActivityTv = Utils.findRequiredViewAsType(source, R.id.filter_activity_tv, "field 'filterActivityTv'", TextView.class);
    target.filterSizeTv = Utils.findRequiredViewAsType(source, R.id.filter_size_tv, "field 'filterSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TorrentIndexActivity target = this.target;
    // target is cleared just below, so a second unbind call hits this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.filterTimeTv = null;
    target.filterHotTv = null;
    target.filterActivityTv = null;
    target.filterSizeTv = null;
  }
}
