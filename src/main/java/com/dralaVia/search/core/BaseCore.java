/*
 * Base for scraping cores: holds a context and one CompositeDisposable into which subclasses
 * register their RxJava subscriptions.
 */
package com.dralaVia.search.core;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseCore {

    private Context context;
    private CompositeDisposable compositeDisposable;

    public BaseCore(Context context) {
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clearDisposables() {
        // clear disposes every registered subscription but, unlike dispose, leaves the container
        // usable for later additions.
        compositeDisposable.clear();
    }
}
