// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: the view a
// pager's tab indicator is drawn in (a frame here; the indicator's classes join with their callers).
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
