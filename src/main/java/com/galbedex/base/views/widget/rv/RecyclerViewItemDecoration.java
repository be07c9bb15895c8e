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

import com.galbedex.lib.common.util.ScreenUtils;

/**
 * A divider line under each row of a vertical list.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int marginPx;
    private final int heightPx;

    /**
     * @param marginDp left and right inset of the line, in dp
     * @param colorRes colour of the line
     * @param heightDp thickness of the line, in dp (at least one pixel)
     */
    public RecyclerViewItemDecoration(Context context, int marginDp, @ColorRes int colorRes, int heightDp) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        marginPx = ScreenUtils.dp2px(context, marginDp);
        heightPx = Math.max(1, ScreenUtils.dp2px(context, heightDp));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, heightPx);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginPx;
        int right = parent.getWidth() - parent.getPaddingRight() - marginPx;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + heightPx, paint);
        }
    }
}
