/*
 * Implements RxJava's Observer with empty onNext, onError and onComplete, keeping the Disposable
 * from onSubscribe so it can be disposed later. The bound object is only stored and returned;
 * PostModelImpl passes it to rxTransformer.
 */
package com.galbedex.base.model.net.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer with empty defaults; bindLifeObject is the screen or view whose life bounds the call.
 */
public class SimpleSubscriber<T> implements Observer<T> {
    private Object bindLifeObject;
    private Disposable disposable;

    public SimpleSubscriber() {
    }

    public SimpleSubscriber(Object bindLifeObject) {
        this.bindLifeObject = bindLifeObject;
    }

    public Object getBindLifeObject() {
        return bindLifeObject;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
