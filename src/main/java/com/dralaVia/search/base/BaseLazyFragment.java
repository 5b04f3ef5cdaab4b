/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and run one deferred
 * load. onAttach keeps the host, and onCreateView inflates setContentView(), binds it and calls
 * initViews(). onResume calls lazyLoad() only on the first resume. RxJava subscriptions passed to
 * addDisposable live until onDestroy. Toast, popup and clipboard calls are forwarded to the host
 * activity.
 */
package com.dralaVia.search.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralaVia.search.TSBaseActivity;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment base: inflates setContentView(), binds its views and calls initViews(); lazyLoad() runs
 * the first time the fragment is resumed. Popups and the clipboard are handed on to the host
 * TSBaseActivity.
 */
public abstract class BaseLazyFragment extends Fragment {

    public String TAG = getClass().getSimpleName();

    protected View rootView;
    protected TSBaseActivity mActivity;

    private Unbinder unbinder;
    /**
     * Set before lazyLoad runs and never reset, so a fragment whose view is destroyed and
     * recreated keeps its first load and does not repeat it.
     */
    private boolean loaded;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract int setContentView();

    protected abstract void initViews();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a TSBaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (TSBaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        // The Unbinder kept here is what onDestroyView releases, so views bound here are usable
        // only between these two callbacks.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the subscriptions but leaves the composite open, unlike dispose(),
        // which would also dispose any subscription added afterwards.
        compositeDisposable.clear();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    public void showBottomSheet(String title, String[] items, OnSelectListener onSelectListener) {
        mActivity.showBottomSheet(title, items, onSelectListener);
    }

    public void showAlertView(String meg, String cancel, String confirm, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        mActivity.showAlertView(meg, cancel, confirm, onConfirmListener, onCancelListener);
    }

    public void copyTextToClipboard(Context context, String text) {
        mActivity.copyTextToClipboard(context, text);
    }
}
