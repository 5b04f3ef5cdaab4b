/*
 * Bottom popup base that binds ButterKnife fields to the popup's content view once it is created
 * and unbinds them on destroy, so subclasses use those fields only in between.
 */
package com.dralaVia.search.popup;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;

public class TSBaseBottomPopupView extends BottomPopupView {

    private Unbinder unbinder;

    public TSBaseBottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
