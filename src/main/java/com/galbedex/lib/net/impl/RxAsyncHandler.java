package com.galbedex.lib.net.impl;

import com.galbedex.base.model.net.callback.ResultUICallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs doSomethingBackground() on an I/O thread and hands its result to onNext on the main thread.
 */
public abstract class RxAsyncHandler<T> extends ResultUICallback<T> {

    public RxAsyncHandler() {
        super();
    }

    public RxAsyncHandler(Object view) {
        super(view);
    }

    public abstract T doSomethingBackground();

    public void execute() {
        Observable.fromCallable(this::doSomethingBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }
}
