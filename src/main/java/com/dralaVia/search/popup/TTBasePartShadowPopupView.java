/*
 * Part-shadow popup base that binds ButterKnife fields to its content view in onCreate and
 * releases them in onDestroy; injected fields are valid only between the two calls.
 */
package com.dralaVia.search.popup;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.impl.PartShadowPopupView;

public class TTBasePartShadowPopupView extends PartShadowPopupView {

    private Unbinder unbinder;

    public TTBasePartShadowPopupView(Context context) {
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
