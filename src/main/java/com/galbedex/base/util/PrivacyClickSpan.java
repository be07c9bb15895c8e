package com.galbedex.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link in the privacy text. Type 0 opens the user agreement and type 1 the privacy policy of
 * this app's package (SmCompat.getUserAgreement / getUserPrivacy). start and end hold where the
 * caller puts it.
 */
public class PrivacyClickSpan extends ClickableSpan {

    public int start;
    public int end;
    private final Context context;
    private final int type;

    public PrivacyClickSpan(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url = type == 0 ? SmCompat.getUserAgreement(context) : SmCompat.getUserPrivacy(context);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
