package com.galbedex.base.model.net;

import android.content.DialogInterface;

/**
 * A dialog that SmDialogQueueManager can show in turn: it shows it and learns from the dismiss
 * listener (or, should that never come, from isShowing) when the next one may come.
 * android.app.Dialog already has these methods.
 */
public interface ISmDialog {
    void show();

    boolean isShowing();

    void setOnDismissListener(DialogInterface.OnDismissListener listener);
}
