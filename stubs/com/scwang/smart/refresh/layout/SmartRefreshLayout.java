// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel). Every served version
// is built against android.support (jetified only by Gradle), so under androidx it cannot load here.
// This one is a plain container for the page it wraps.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
