/*
 * Wraps one inflated hour row of the almanac and exposes its six text views as typed fields for
 * whoever fills them. The public constructor maps the row once by id into a seven-slot array, and
 * the private one casts each slot into its field. No variables are bound, so the rebind cycle only
 * tracks one dirty flag: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One hour (时辰) of the day: its name, clock span, 吉/凶 with its god, clash, 宜 and 忌.
 * Binding of com.galbedex.module.calendar.R.layout.item_calendar_sc_yiji (root tag "layout/item_calendar_sc_yiji_0"); its views are found by id.
 */
public class ItemCalendarScYijiBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, so the text views take slots 1 to 6; each number must
        // match the cast index in the private constructor.
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sc_name_tv, 1);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sc_time_tv, 2);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sc_ji_tv, 3);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sc_chong_tv, 4);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sc_yi_tv, 5);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sc_avoid_tv, 6);
    }
    @NonNull
    public final android.widget.TextView scNameTv;
    @NonNull
    public final android.widget.TextView scTimeTv;
    @NonNull
    public final android.widget.TextView scJiTv;
    @NonNull
    public final android.widget.TextView scChongTv;
    @NonNull
    public final android.widget.TextView scYiTv;
    @NonNull
    public final android.widget.TextView scAvoidTv;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCalendarScYijiBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six text views, from name to avoid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCalendarScYijiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scNameTv = (android.widget.TextView) bindings[1];
        this.scTimeTv = (android.widget.TextView) bindings[2];
        this.scJiTv = (android.widget.TextView) bindings[3];
        this.scChongTv = (android.widget.TextView) bindings[4];
        this.scYiTv = (android.widget.TextView) bindings[5];
        this.scAvoidTv = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag holds the layout tag that mapBindings matched; it is cleared once
        // mapped, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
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
