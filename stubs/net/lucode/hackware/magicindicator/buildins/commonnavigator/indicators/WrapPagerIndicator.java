// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware.magicindicator, not served): keeps the
// settings of the rounded block behind the selected title, which it sets as that title's background.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int fillColor;
    private int horizontalPadding;
    private int verticalPadding;
    private int roundRadius;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    /** Puts the block behind the title when it is selected, and takes it away when not. */
    public void wrap(View title, boolean selected) {
        if (selected) {
            GradientDrawable block = new GradientDrawable();
            block.setColor(fillColor);
            block.setCornerRadius(roundRadius);
            title.setBackground(block);
        } else {
            title.setBackground(null);
        }
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }
}
