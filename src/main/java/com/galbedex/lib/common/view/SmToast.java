package com.galbedex.lib.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galbedex.net.R;

/**
 * Short toasts. A new toast replaces the one still showing, so quick repeats do not queue up.
 * Empty messages show nothing.
 */
public class SmToast {
    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        show(Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT));
    }

    /**
     * Success toast: the message under a tick mark, in the middle of the screen.
     */
    public static void showToastRight(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Context app = context.getApplicationContext();
        View view = LayoutInflater.from(app).inflate(R.layout.sm_toast_right_layout, null, false);
        ((TextView) view.findViewById(R.id.sm_toast_right_msg)).setText(msg);
        Toast toast = new Toast(app);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        show(toast);
    }

    private static void show(Toast toast) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = toast;
        toast.show();
    }
}
