/*
 * Builds a confirm dialog from a Builder whose fields are read only in onCreate. Dialog runs
 * onCreate on the first show, so the views are filled from whatever the builder holds at that
 * point. Each button is hidden when its text is null. A tapped button calls its listener with
 * BUTTON_NEGATIVE or BUTTON_POSITIVE, or dismisses the dialog when that button has no listener.
 */
package com.galbedex.base.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.galbedex.base.R;

/**
 * The app's plain confirm dialog: an optional picture on top, a message and up to two buttons.
 * Buttons without a listener close the dialog.
 */
public class SmDefaultDialog extends Dialog {
    /**
     * These are the same values as DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, so they
     * can be compared with either.
     */
    public static final int BUTTON_NEGATIVE = -2;
    public static final int BUTTON_POSITIVE = -1;

    public interface OnClickListener {
        void onClick(Dialog dialog, int which);
    }

    /**
     * Kept rather than copied, so later setter calls on the same builder before the first show
     * still take effect.
     */
    private final Builder builder;

    /**
     * Private, so a dialog can only come from Builder.create.
     */
    private SmDefaultDialog(@NonNull Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sm_default_dialog);
        ImageView top = findViewById(R.id.sm_default_dialog_iv);
        // A resource id of 0 means no picture, and the image view is removed from the layout.
        if (builder.topImage != 0) {
            top.setImageResource(builder.topImage);
        } else {
            top.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.sm_default_dialog_message)).setText(builder.message);
        setupButton(findViewById(R.id.sm_default_dialog_negative), builder.negativeText, builder.negative, BUTTON_NEGATIVE);
        setupButton(findViewById(R.id.sm_default_dialog_positive), builder.positiveText, builder.positive, BUTTON_POSITIVE);
    }

    private void setupButton(TextView button, CharSequence text, OnClickListener listener, int which) {
        // Only null hides the button; an empty string still shows an empty button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        // When a listener is set, the dialog stays open; the listener has to dismiss it, using the
        // Dialog it receives.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Each setter returns the builder for chaining; a later call to the same setter replaces the
     * earlier value.
     */
    public static class Builder {
        private final Context context;
        private int topImage;
        private CharSequence message;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private OnClickListener negative;
        private OnClickListener positive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTopImageResource(@DrawableRes int resId) {
            topImage = resId;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            negativeText = text;
            negative = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            positiveText = text;
            positive = listener;
            return this;
        }

        /**
         * Does not show the dialog; onCreate runs later, on the first show.
         */
        public SmDefaultDialog create() {
            return new SmDefaultDialog(this);
        }

        /**
         * Creates and shows the dialog in one step and returns it, so the caller can dismiss it
         * later.
         */
        public SmDefaultDialog show() {
            SmDefaultDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
