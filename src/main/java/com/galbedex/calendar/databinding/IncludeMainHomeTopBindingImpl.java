/*
 * Concrete binding for include_main_home_top; it maps the layout's views into typed fields, and
 * because there are no variables or observed fields, running its bindings only clears its dirty
 * flag. Construction takes two steps. The public constructor has mapBindings walk the view tree
 * into a thirty-slot array keyed by sViewsWithIds. The private one casts those slots into the
 * superclass constructor, clears the root's tag, stores this binding on the root and calls
 * invalidateAll. After that, invalidateAll, hasPendingBindings and executeBindings share only
 * mDirtyFlags, guarded by the instance lock.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.calendar.R;

public class IncludeMainHomeTopBindingImpl extends IncludeMainHomeTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the id's slot in the array that mapBindings fills. Slot 0 is the root, so
        // the ids take 1 to 29. Example: week_info_layout is 17, and bindings[17] becomes
        // weekInfoLayout.
        sViewsWithIds.put(R.id.owner_calendar_layout, 1);
        sViewsWithIds.put(R.id.ll_calendar, 2);
        sViewsWithIds.put(R.id.date_layout, 3);
        sViewsWithIds.put(R.id.month_iv_tab, 4);
        sViewsWithIds.put(R.id.month_iv, 5);
        sViewsWithIds.put(R.id.day_1_iv, 6);
        sViewsWithIds.put(R.id.day_2_iv, 7);
        sViewsWithIds.put(R.id.jieqi_tv, 8);
        sViewsWithIds.put(R.id.weather_layout, 9);
        sViewsWithIds.put(R.id.templeture, 10);
        sViewsWithIds.put(R.id.temp_between, 11);
        sViewsWithIds.put(R.id.temp_ic, 12);
        sViewsWithIds.put(R.id.temp_city, 13);
        sViewsWithIds.put(R.id.weather_loading, 14);
        sViewsWithIds.put(R.id.weather_loading_tv, 15);
        sViewsWithIds.put(R.id.week_holiday_layout, 16);
        sViewsWithIds.put(R.id.week_info_layout, 17);
        sViewsWithIds.put(R.id.date_item_gongli, 18);
        sViewsWithIds.put(R.id.date_item_week_day, 19);
        sViewsWithIds.put(R.id.date_item_week_num, 20);
        sViewsWithIds.put(R.id.holiday_flex, 21);
        sViewsWithIds.put(R.id.date_item_bazi, 22);
        sViewsWithIds.put(R.id.tv_fo, 23);
        sViewsWithIds.put(R.id.date_item_yi_layout, 24);
        sViewsWithIds.put(R.id.date_item_yi, 25);
        sViewsWithIds.put(R.id.date_item_ji_layout, 26);
        sViewsWithIds.put(R.id.date_item_ji, 27);
        sViewsWithIds.put(R.id.calendar_guide_view, 28);
        sViewsWithIds.put(R.id.owner_ad_layout, 29);
    }
    /**
     * Starts with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public IncludeMainHomeTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest slot in sViewsWithIds. A new id needs a larger count
        // here and its cast added at the matching position in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private IncludeMainHomeTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galbedex.base.views.widget.CalendarGuideView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // topLayout is bindings[0], the root. Its tag is cleared here, and setRootTag then stores
        // this binding on the root so the view can later be matched back to it.
        this.topLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once even though
        // there is nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; with no variables, it stands for
                // everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all the binding work; no view is touched.
            mDirtyFlags = 0;
        }
    }

}
