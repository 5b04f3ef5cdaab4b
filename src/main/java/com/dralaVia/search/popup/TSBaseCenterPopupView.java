/*
 * Base for centered popups that ties ButterKnife binding and a CompositeDisposable to the popup
 * lifecycle. onCreate creates both and onDestroy releases them, so Rx subscriptions added through
 * addDisposable are disposed when the popup closes.
 */
package com.dralaVia.search.popup;

import android.content.Context;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TSBaseCenterPopupView extends CenterPopupView {

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    public TSBaseCenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this, getPopupContentView());
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        compositeDisposable.clear();
    }

    public void showToast(String toast) {
        Toast.makeText(getContext(), toast, Toast.LENGTH_LONG).show();
    }

    /**
     * compositeDisposable is null until onCreate runs, so call this only after the popup has been
     * created.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

}
