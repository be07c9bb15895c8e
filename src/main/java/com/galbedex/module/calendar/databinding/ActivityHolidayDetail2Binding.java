/*
 * Collects four id-mapped TextViews for name, date, lunar date and content into public fields from
 * a five-slot mapBindings array, with the root LinearLayout in slot 0 kept privately. The binding
 * sets no text; executeBindings only clears mDirtyFlags, so screen code must fill each view
 * itself. invalidateAll, called at the end of construction, is what makes hasPendingBindings
 * report true until the first pass.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The detail of one festival or solar term.
 * Binding of com.galbedex.module.calendar.R.layout.activity_holiday_detail_2 (root tag "layout/activity_holiday_detail_2_0"); its views are found by id.
 */
public class ActivityHolidayDetail2Binding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4; the 5 passed to mapBindings counts these plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.name_tv, 1);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.date_tv, 2);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.lunar_tv, 3);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.content_tv, 4);
    }
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.TextView dateTv;
    @NonNull
    public final android.widget.TextView lunarTv;
    @NonNull
    public final android.widget.TextView contentTv;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHolidayDetail2Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHolidayDetail2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All four are cast to TextView, so if the layout turns any of these ids into another
        // widget, construction fails here.
        this.nameTv = (android.widget.TextView) bindings[1];
        this.dateTv = (android.widget.TextView) bindings[2];
        this.lunarTv = (android.widget.TextView) bindings[3];
        this.contentTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flag value with 0x1 instead of OR-ing in bits, since
                // there is only one flag.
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
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observable fields were given to the base, so no field change
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions: a pass only resets the flags.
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
