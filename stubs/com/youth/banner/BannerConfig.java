// Stand-in for Banner 1.x (com.youth.banner), which is not on Maven Central.
package com.youth.banner;

public final class BannerConfig {
    /** Indicator styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator positions. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
