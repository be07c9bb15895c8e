// Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide, not served): a tip layout placed on one
// side (Gravity.LEFT, TOP, RIGHT or BOTTOM) of its highlight.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }
}
