/*
 * Wraps the inflated schedule editor and exposes its six id'd views as typed fields. The public
 * constructor walks the view tree once with mapBindings, filling an array indexed by the slots in
 * sViewsWithIds, and the private one casts each slot into its field. The layout binds no
 * variables, so the rebind cycle tracks a single dirty flag: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The schedule editor: title, note, all day, lunar, start and end time.
 * Binding of com.galbedex.module.calendar.R.layout.activity_schedule_edit (root tag "layout/activity_schedule_edit_0"); its views are found by id.
 */
public class ActivityScheduleEditBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout, so the id'd views take slots 1 to 6; a number changed here
        // must match the cast index in the private constructor.
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.title_et, 1);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.remark_et, 2);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.allday_cb, 3);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.lunar_check, 4);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.time_layout, 5);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.delete_btn, 6);
    }
    @NonNull
    public final android.widget.EditText titleEt;
    @NonNull
    public final android.widget.EditText remarkEt;
    @NonNull
    public final android.widget.CheckBox alldayCb;
    @NonNull
    public final android.widget.CheckBox lunarCheck;
    @NonNull
    public final android.widget.FrameLayout timeLayout;
    @NonNull
    public final android.widget.TextView deleteBtn;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScheduleEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityScheduleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleEt = (android.widget.EditText) bindings[1];
        this.remarkEt = (android.widget.EditText) bindings[2];
        this.alldayCb = (android.widget.CheckBox) bindings[3];
        this.lunarCheck = (android.widget.CheckBox) bindings[4];
        this.timeLayout = (android.widget.FrameLayout) bindings[5];
        this.deleteBtn = (android.widget.TextView) bindings[6];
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
        // Keeps no state: any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
