/*
 * Fills the fields of the home calendar binding from the fragment_home_rv_calendar layout and
 * keeps its two tagged root layouts privately. No includes are listed, and ids map to slots 2 to
 * 13. The layout observes no fields and has no expressions, so a binding pass only clears the
 * dirty flag. The constructor walks the view tree once and invalidates to schedule that first
 * pass.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeRvCalendarFragmentBindingImpl extends HomeRvCalendarFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // No included layouts, so mapBindings fills only tagged and id-mapped views.
        INCLUDES = null;
        // Slots 0 and 1 belong to the tagged root layouts, so ids start at slot 2; the last three
        // ids come from a second R class.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.status_bar, 2);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_tool_app_bar, 3);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jiri_layout, 4);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jiri_indicator, 5);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jiri_cancel, 6);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_view_fragment_front_monthCalendar, 7);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_view_fragment_front_rv, 8);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_tool_bar, 9);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_tool_bar_weekCalendar, 10);
        VIEW_ID_MAP.put(com.welsatec.calfun.R.id.tab_layout, 11);
        VIEW_ID_MAP.put(com.welsatec.calfun.R.id.refresh_iv, 12);
        VIEW_ID_MAP.put(com.welsatec.calfun.R.id.vp, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mLlRoot;
    @NonNull
    private final android.widget.LinearLayout mLlRootSecond;

    public HomeRvCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13, the highest slot in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }
    private HomeRvCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable change can trigger a rebind; slots are passed in the
        // base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.galbedex.base.views.widget.ncalendar.calendar.WeekCalendar) bindings[10]
            , (com.galbedex.base.views.widget.ncalendar.calendar.MonthCalendar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Both tagged layouts have their lookup tags cleared once held in fields.
        this.mLlRoot = (android.widget.LinearLayout) bindings[0];
        this.mLlRoot.setTag(null);
        this.mLlRootSecond = (android.widget.LinearLayout) bindings[1];
        this.mLlRootSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the layout has no fields to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
