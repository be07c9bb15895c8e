package com.galbedex.base.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.galbedex.base.R;

/**
 * A message dialog with an optional top image and up to two buttons, built with {@link Builder}.
 * A button without a listener just closes the dialog.
 */
public class SmDefaultDialog extends Dialog {

    public interface OnClickListener {
        void onClick(Dialog dialog, int which);
    }

    private SmDefaultDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sm_default);
    }

    public static class Builder {
        private final Context context;
        private int topImageResource;
        private String message;
        private String positiveText;
        private OnClickListener positiveListener;
        private String negativeText;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTopImageResource(@DrawableRes int resId) {
            topImageResource = resId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public SmDefaultDialog show() {
            SmDefaultDialog dialog = new SmDefaultDialog(context);
            if (topImageResource != 0) {
                ImageView image = dialog.findViewById(R.id.sm_dialog_top_image);
                image.setImageResource(topImageResource);
                image.setVisibility(View.VISIBLE);
            }
            ((TextView) dialog.findViewById(R.id.sm_dialog_message)).setText(message);
            button(dialog, R.id.sm_dialog_positive, positiveText, positiveListener, BUTTON_POSITIVE);
            button(dialog, R.id.sm_dialog_negative, negativeText, negativeListener, BUTTON_NEGATIVE);
            dialog.show();
            return dialog;
        }

        private static void button(SmDefaultDialog dialog, int id, String text, OnClickListener listener, int which) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
