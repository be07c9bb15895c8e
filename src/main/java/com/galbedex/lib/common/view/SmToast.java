package com.galbedex.lib.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class SmToast {
    public static void showToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
