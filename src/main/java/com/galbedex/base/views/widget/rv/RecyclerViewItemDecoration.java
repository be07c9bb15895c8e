/*
 * Reserves space beside each item and paints that space with one colour. getItemOffsets widens
 * every item on the right, the bottom or both, depending on the mode. onDraw then fills those same
 * strips from each visible child's bounds, and because it runs before the children draw, the lines
 * sit beneath them. The mode, width and colour are fixed when the object is built.
 */
package com.galbedex.base.views.widget.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of one colour and width between the rows of a list: {@link #HORIZONTAL} lines
 * under each row, {@link #VERTICAL} lines right of each item, {@link #GRID} both (for a grid).
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private final int mode;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewItemDecoration(Context context, int mode, @ColorRes int color, int size) {
        this.mode = mode;
        // A width of zero or less becomes 1, so both the reserved space and the drawn line are at
        // least one pixel.
        this.size = Math.max(size, 1);
        // The colour resource is resolved once here. An unknown id makes ContextCompat.getColor
        // throw.
        paint.setColor(ContextCompat.getColor(context, color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Example with size 4: HORIZONTAL gives (0,0,0,4), VERTICAL gives (0,0,4,0) and GRID gives
        // (0,0,4,4). A mode outside 0..2 matches neither test, so it reserves both sides.
        outRect.set(0, 0, mode == HORIZONTAL ? 0 : size, mode == VERTICAL ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mode != VERTICAL) {
                // In GRID the bottom strip runs size pixels past the right edge, which fills the
                // corner square where it meets the vertical strip.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (mode == GRID ? size : 0),
                        child.getBottom() + size, paint);
            }
            if (mode != HORIZONTAL) {
                // The vertical strip covers only the child's own height. The corner below it comes
                // from the bottom strip.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
