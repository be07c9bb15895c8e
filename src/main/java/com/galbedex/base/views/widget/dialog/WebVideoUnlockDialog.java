package com.galbedex.base.views.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.galbedex.base.R;
import com.galbedex.lib.db.entity.SmWebAdvertJson;

/**
 * Asks whether to watch a video to unlock what a web page offers. Submitting closes the dialog and
 * tells the listener; cancelling just closes it.
 */
public class WebVideoUnlockDialog extends Dialog {

    public interface OnSubmitListener {
        void onSubmit();
    }

    private OnSubmitListener onSubmitListener;

    public WebVideoUnlockDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_web_video_unlock);
        findViewById(R.id.web_video_unlock_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.web_video_unlock_submit).setOnClickListener(v -> {
            dismiss();
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit();
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        onSubmitListener = listener;
    }

    /** Names what the video unlocks, from the page's request. */
    public void setWebAdvert(SmWebAdvertJson advert) {
        String name = advert == null || TextUtils.isEmpty(advert.getName()) ? "" : advert.getName();
        ((TextView) findViewById(R.id.web_video_unlock_message))
                .setText(getContext().getString(R.string.web_video_unlock_message, name));
    }
}
