/*
 * Shows a pager tab title whose colour, sp text size and boldness switch between a normal and a
 * selected set. The indicator calls onSelected and onDeselected to switch them. The normal setters
 * apply at once because a title starts out deselected, while the selected setters only store their
 * values until the next onSelected call.
 */
package com.galbedex.base.views.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title that takes the selected colour and size (bold if asked) while its page is shown.
 */
public class SmColorTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * The colour is an ARGB int; it stays 0 until setNormalColor is called.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * Both sizes are in sp and default to 14, so a title stays the same size on selection unless
     * one of the sizes is changed.
     */
    private float normalTextSize = 14f;
    private float selectedTextSize = 14f;
    private boolean boldSelected;

    public SmColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 10 dp to pixels; for example, a density of 3 gives 30 px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public boolean isBoldSelected() {
        return boldSelected;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Applied at once because the view shows the normal look until the first onSelected call.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // Only stored here; it takes effect on the next onSelected call.
        this.selectedColor = selectedColor;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setBoldSelected(boolean boldSelected) {
        this.boldSelected = boldSelected;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        // Deselection always goes back to Typeface.DEFAULT, so boldSelected affects only the
        // selected look.
        setTypeface(boldSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        setTypeface(Typeface.DEFAULT);
    }
}
