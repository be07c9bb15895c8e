// Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served): puts the guide's first page over
// the host activity's window once its views are laid out, remembers its label as shown, and takes it away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class Controller {
    private final Builder builder;
    private GuideLayout layout;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty()) return;
        final SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) return;
        final ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        parent.post(() -> {
            if (layout != null || activity.isFinishing()) return;
            layout = new GuideLayout(activity, builder.pages.get(0), this);
            parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            sp.edit().putBoolean(builder.label, true).apply();
            if (builder.listener != null) builder.listener.onShowed(this);
        });
    }

    /** Takes the guide off the window; the listener hears of it once. */
    public void remove() {
        if (layout == null || layout.getParent() == null) return;
        ((ViewGroup) layout.getParent()).removeView(layout);
        if (builder.listener != null) builder.listener.onRemoved(this);
    }
}
