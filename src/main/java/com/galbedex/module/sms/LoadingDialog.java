/*
 * Modal loading dialog whose Builder collects message, cancelability, dimming and an optional
 * RxJava Disposable, then inflates the progress layout into a styled, title-less dialog. Closing
 * the dialog by cancel or dismiss disposes the attached request, so an abandoned loading screen
 * also stops its pending work. The Builder holds both the context and the created dialog through
 * weak references, so it never keeps either alive; create() or show() returns null once the
 * context has been collected.
 */
package com.galbedex.module.sms;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    protected LoadingDialog(Context context) {
        super(context);
    }

    protected LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {


        /**
         * Default text shown in the dialog when setMessage is not called; an empty or null message
         * leaves the layout's own text.
         */
        private String message = "请稍等";

        private boolean cancelable = true;

        private boolean dimBehind = false;

        /**
         * Request tied to the dialog's lifetime; it must be set before the dialog closes to be
         * disposed.
         */
        private Disposable disposable;

        private WeakReference<Context> contextRef;
        private WeakReference<LoadingDialog> dialogRef;

        public Builder(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        private LoadingDialog getDialog() {
            // Returns null when nothing has been created yet or the dialog has been
            // garbage-collected.
            return (dialogRef != null && dialogRef.get() != null) ? dialogRef.get() : null;
        }

        /**
         * Nulling the field afterwards makes a second call a no-op, since cancel is followed by
         * dismiss and both invoke this.
         */
        private void disposeRequest() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }


        @Nullable
        public LoadingDialog create() {
            if (contextRef != null && contextRef.get() != null) {
                // The context is read through the weak reference on each use; it is checked
                // non-null above.
                LoadingDialog dialog = new LoadingDialog(contextRef.get(), R.style.sms_loading_dialog);//加载样式
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View loadingView = LayoutInflater.from(contextRef.get()).inflate(R.layout.sm_sms_progress_dialog_layout, null, false);
                if (!TextUtils.isEmpty(message)) {
                    ((TextView) loadingView.findViewById(R.id.id_tv_loadingmsg)).setText(message);
                }
                dialog.setContentView(loadingView);
                // FLAG_DIM_BEHIND is cleared only when dimming is off, leaving the theme's dimming
                // otherwise.
                if (!dimBehind && dialog.getWindow() != null) {
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                dialog.setCancelable(cancelable);
                // Cancel covers back-press or outside touch when cancelable is true; dismiss below
                // covers programmatic closing.
                dialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        disposeRequest();
                    }
                });
                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        disposeRequest();
                    }
                });
                // Only the most recently created dialog is tracked, so show() displays that one.
                dialogRef = new WeakReference<LoadingDialog>(dialog);
                return dialog;
            }
            return null;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDimBehind(boolean dimBehind) {
            this.dimBehind = dimBehind;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDisposable(Disposable disposable) {
            this.disposable = disposable;
            return this;
        }

        /**
         * Creates an {@link LoadingDialog}
         &amp; immediately calls {@link LoadingDialog#show()}.
         */
        @Nullable
        public LoadingDialog show() {
            // show() depends on create() having stored the dialog in dialogRef; a null return from
            // create() leaves getDialog() null and nothing is shown.
            this.create();
            LoadingDialog dialog = getDialog();
            if (dialog != null) {
                dialog.show();
            }

            return dialog;
        }

    }


}
