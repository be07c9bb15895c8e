// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves.
// The app's own dislike dialog, shown by an express ad's "×" when set with setDislikeDialog.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public TTDislikeDialogAbstract(Context context, int theme) {
        super(context, theme);
    }
}
