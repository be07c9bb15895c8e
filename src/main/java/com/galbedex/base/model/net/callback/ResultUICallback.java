/*
 * Adds UI effects to SimpleSubscriber, all tied to the bound object's context. onSubscribe may
 * open a loading dialog, and onError and onComplete close it, with onError toasting afterwards.
 * onNext stays empty for subclasses.
 */
package com.galbedex.base.model.net.callback;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galbedex.lib.common.view.SmToast;
import com.galbedex.lib.net.loader.file.file.SmNetProgressDialog;
import com.galbedex.lib.net.error.ExceptionHandler;

/**
 * A result for the UI: a failure is shown as a toast unless unShowDefaultMessage() is called.
 * With showLoading, the screen's loading dialog is shown while the call runs.
 */
public class ResultUICallback<T> extends SimpleSubscriber<T> {
    private final boolean showLoading;
    private final boolean cancelable;
    private boolean showDefaultMessage = true;
    private android.app.Dialog loading;

    public ResultUICallback() {
        // With no bound object getContext returns null, so neither a loading dialog nor a toast
        // appears.
        this(null, false, false);
    }

    public ResultUICallback(Object view) {
        this(view, false, false);
    }

    /** With showLoading, the loading dialog shown may be cancelled. */
    public ResultUICallback(Object view, boolean showLoading) {
        this(view, showLoading, true);
    }

    public ResultUICallback(Object view, boolean showLoading, boolean cancelable) {
        super(view);
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    public ResultUICallback<T> unShowDefaultMessage() {
        showDefaultMessage = false;
        return this;
    }

    /**
     * An Activity counts as a Context here; a Fragment that is not attached gives null, which also
     * silences the toast.
     */
    protected Context getContext() {
        Object view = getBindLifeObject();
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        if (view instanceof View) {
            return ((View) view).getContext();
        }
        return null;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        super.onSubscribe(d);
        Context context = getContext();
        // The dialog is only made for an Activity context, so a bound View inside another kind of
        // context gets none even with showLoading.
        if (showLoading && context instanceof android.app.Activity) {
            // The dialog is handed the subscription d of this call.
            loading = new SmNetProgressDialog.Builder(context).setCancelable(cancelable).setSubscription(d).create();
            loading.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before the toast, whether or not one follows.
        dismissLoading();
        Context context = getContext();
        if (showDefaultMessage && context != null) {
            SmToast.showToast(context, ExceptionHandler.catchTheError(context, e));
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when already hidden, so the dialog is not kept after the call ends.
        loading = null;
    }
}
