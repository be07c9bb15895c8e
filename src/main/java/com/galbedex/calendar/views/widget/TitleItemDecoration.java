/*
 * Draws letter headers in a contact list, where a row starts a group when its letters differ from
 * those of the row above. getItemOffsets reserves a 28dp band above the first row of each group,
 * and onDraw paints the background and the letter into that space. Both ask isGroupStart about the
 * same shared list, so the list must stay in the adapter's order for the headers to match the
 * rows.
 */
package com.galbedex.calendar.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.calendar.mode.entity.SortModel;

import java.util.List;

/**
 * A header with the index letter above the first contact of each letter group; it reads the list
 * it is given, so changes to that list show on the next layout.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private final List<SortModel> data;
    private final int titleHeight;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        this.data = data;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        background.setColor(Color.parseColor("#F2F2F2"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /** Whether the row at position starts a letter group. */
    public boolean isGroupStart(int position) {
        // Positions outside the list get no header, such as NO_POSITION (-1) for a view that is
        // being removed.
        if (position < 0 || position >= data.size()) {
            return false;
        }
        // Position 0 always starts a group; for example, letters A, A, B give group starts at 0
        // and 2.
        return position == 0 || !String.valueOf(data.get(position).getLetters()).equals(data.get(position - 1).getLetters());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupStart(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                // The band fills the offset gap right above the child, from its top minus
                // titleHeight up to its top.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                // The baseline is the band's middle plus a third of the text size; at density 1, a
                // 28px band with 14px text puts it 14 − 4.67 ≈ 9.3px above the row's top.
                c.drawText(String.valueOf(data.get(position).getLetters()), parent.getPaddingLeft() + padding,
                        bottom - titleHeight / 2f + text.getTextSize() / 3f, text);
            }
        }
    }
}
