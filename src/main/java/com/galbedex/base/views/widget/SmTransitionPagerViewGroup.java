/*
 * Wraps the colour-switching title in a FrameLayout and also swaps the title's background drawable
 * on selection. Each text setter is passed to the inner title. The two background resource ids are
 * kept here, because the inner title knows nothing about backgrounds. Selection changes are
 * forwarded first and then the matching background is applied.
 */
package com.galbedex.base.views.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A tab title boxed in a background: a {@link SmColorTransitionPagerTitleView} inside a frame whose
 * background and text colour switch between the normal and selected pair.
 */
public class SmTransitionPagerViewGroup extends FrameLayout
        implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
    /**
     * The only child; every text, padding and background call acts on it rather than on the frame.
     */
    private final SmColorTransitionPagerTitleView titleView;
    /**
     * Drawable resource ids; a value of 0 means none has been set.
     */
    private int bgRes;
    private int selectedBgRes;

    public SmTransitionPagerViewGroup(Context context) {
        super(context);
        titleView = new SmColorTransitionPagerTitleView(context);
        // Adds the title with FrameLayout.LayoutParams; setHorizontalMargin depends on that when
        // it casts them back.
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
    }

    public void setNormalTextSize(float size) {
        titleView.setNormalTextSize(size);
    }

    public void setSelectedTextSize(float size) {
        titleView.setSelectedTextSize(size);
    }

    public void setBoldSelected(boolean bold) {
        titleView.setBoldSelected(bold);
    }

    /** Margin left and right of the boxed title. */
    public void setHorizontalMargin(int margin) {
        // The cast holds because the constructor added the title with FrameLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        // Setting the params again requests a new layout so the changed margins take effect; with
        // a MATCH_PARENT width, the margins make the title narrower.
        titleView.setLayoutParams(lp);
    }

    public void setMinWith(int minWidth) {
        titleView.setMinWidth(minWidth);
    }

    public void setNormalColor(int color) {
        titleView.setNormalColor(color);
    }

    public void setSelectedColor(int color) {
        titleView.setSelectedColor(color);
    }

    public void setBgRes(int res) {
        bgRes = res;
        // Shown at once because the title starts deselected.
        titleView.setBackgroundResource(res);
    }

    public void setSelectedBgRes(int res) {
        // Applied only from onSelected.
        selectedBgRes = res;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        titleView.setPadding(left, top, right, bottom);
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public CharSequence getText() {
        return titleView.getText();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.onSelected(index, totalCount);
        // If setSelectedBgRes was never called, the id is 0 and setBackgroundResource(0) removes
        // the background.
        titleView.setBackgroundResource(selectedBgRes);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.onDeselected(index, totalCount);
        titleView.setBackgroundResource(bgRes);
    }
}
