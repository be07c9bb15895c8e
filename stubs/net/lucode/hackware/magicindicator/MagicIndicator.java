// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a JitPack library no registry
// here serves): a tab indicator view that follows a pager. Only the members the app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    private int selected;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        selected = position;
    }

    public void onPageScrollStateChanged(int state) {
    }

    /** The page the indicator marks. */
    public int getSelectedIndex() {
        return selected;
    }
}
