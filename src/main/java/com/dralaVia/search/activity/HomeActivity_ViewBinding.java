/*
 * Finds the pager and tab bar views in a HomeActivity's view tree, stores them in its fields, and
 * clears them again on unbind.
 */
package com.dralaVia.search.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralaVia.search.R;
import com.dralaVia.search.views.ControlScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no explicit root, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws at once; the quoted field name goes into that
    // exception's message.
    target.scrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'scrollViewPager'", ControlScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabBar_view, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewPager = null;
    target.magicIndicator = null;
  }
}
