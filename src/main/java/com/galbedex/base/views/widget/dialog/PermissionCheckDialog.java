/*
 * Shows a modal explanation of one permission, with an icon, a title, a body text and two buttons.
 * A tap on cancel, or the back key, goes through Dialog.cancel into the cancel listener and then
 * to onCancel. A tap on submit dismisses the dialog and then calls onSubmit. Because dismiss does
 * not fire the cancel listener, each close reaches the listener through exactly one of the two
 * callbacks.
 */
package com.galbedex.base.views.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.galbedex.base.R;
import com.galbedex.base.model.net.ISmDialog;

/**
 * Explains one permission before the system asks for it: icon, name, why it is needed, and the
 * choice to go on or not. Going back counts as not going on.
 */
public class PermissionCheckDialog extends Dialog implements ISmDialog {

    /**
     * Exactly one of the two methods is called for each close, and only when a listener is set.
     */
    public interface OnSubmitListener {
        void onCancel();

        void onSubmit();
    }

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    /**
     * May be null; then both buttons just close the dialog.
     */
    private OnSubmitListener onSubmitListener;

    public PermissionCheckDialog(Activity activity) {
        super(activity, R.style.permission_check_dialog);
        setContentView(R.layout.dialog_permission_check);
        // Only outside taps are ignored; the back key still cancels, which ends in onCancel.
        setCanceledOnTouchOutside(false);
        iconView = findViewById(R.id.permission_icon);
        titleView = findViewById(R.id.permission_title);
        contentView = findViewById(R.id.permission_content);
        findViewById(R.id.permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also dismisses, and it fires the OnCancelListener registered below.
                cancel();
            }
        });
        findViewById(R.id.permission_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback, so a request started in onSubmit does
                // not run under this dialog.
                dismiss();
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit();
                }
            }
        });
        // Shared by the cancel button and the back key.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onSubmitListener != null) {
                    onSubmitListener.onCancel();
                }
            }
        });
    }

    public void setPermissionIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
    }

    /**
     * This takes a String and fills the layout's own title view; calls with a CharSequence or a
     * resource id still go to Dialog's window title instead.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }
}
