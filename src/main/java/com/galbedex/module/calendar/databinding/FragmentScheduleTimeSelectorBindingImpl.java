/*
 * Binds the schedule time selector layout: each of the fourteen views with an id is found once
 * into a fixed slot, and the views are handed positionally to the parent constructor. The root
 * LinearLayout is kept privately. A dirty-flag word marks pending rebinds; with no variables or
 * observed fields, a rebind only clears it.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.calendar.R;

public class FragmentScheduleTimeSelectorBindingImpl extends FragmentScheduleTimeSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 come from these ids; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_tab_layout, 1);
        sViewsWithIds.put(R.id.start_time_layout, 2);
        sViewsWithIds.put(R.id.start_time_tab, 3);
        sViewsWithIds.put(R.id.start_time_line, 4);
        sViewsWithIds.put(R.id.end_time_layout, 5);
        sViewsWithIds.put(R.id.end_time_tab, 6);
        sViewsWithIds.put(R.id.end_time_line, 7);
        sViewsWithIds.put(R.id.time_content_layout, 8);
        sViewsWithIds.put(R.id.year_wheel, 9);
        sViewsWithIds.put(R.id.month_wheel, 10);
        sViewsWithIds.put(R.id.day_wheel, 11);
        sViewsWithIds.put(R.id.hour_wheel, 12);
        sViewsWithIds.put(R.id.min_wheel, 13);
        sViewsWithIds.put(R.id.week_tv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScheduleTimeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 ids, whose highest slot is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleTimeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigns, so dayWheel comes from slot 11 (day_wheel)
        // and yearWheel from slot 9 (year_wheel). The order must match the parent's parameters,
        // since a swap between same-typed wheels would go unnoticed.
        super(bindingComponent, root, 0
            , (com.galbedex.module.calendar.widget.SmWheelView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.galbedex.module.calendar.widget.SmWheelView) bindings[12]
            , (com.galbedex.module.calendar.widget.SmWheelView) bindings[13]
            , (com.galbedex.module.calendar.widget.SmWheelView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.galbedex.module.calendar.widget.SmWheelView) bindings[9]
            );
        // The root has no id entry, so it comes from slot 0 and stays private.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, so one bit suffices.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is accepted, nothing is kept, and the
        // call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; there are no view updates to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
