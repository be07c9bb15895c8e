// Stand-in for the short-video content SDK (com.draralio.sdk): the state line of a list (no data,
// no network).
package com.draralio.sdk.uibase.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LoadingView extends TextView {
    public enum Type {
        NODATA, NONET
    }

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    public void show(Type type) {
        setText(type == Type.NODATA ? "暂无相关视频" : "网络异常，请稍后重试");
        setVisibility(View.VISIBLE);
    }
}
