/*
 * Turns the inflated backlog edit tree into typed views for the BacklogEditBinding base and runs a
 * dirty-flag cycle with nothing to bind. The public constructor has mapBindings collect the root
 * and eight id-mapped views into a nine-slot array. The private one passes slots 1 to 8 up, keeps
 * slot 0 as the root and calls invalidateAll. mDirtyFlags, guarded by the instance lock, is the
 * only state the other methods share.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of com.galbedex.module.calendar.R.layout.activity_backlog_edit (root tag "layout/activity_backlog_edit_0"); its views are found by id.
 */
public class ActivityBacklogEditBinding extends BacklogEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is the
        // root, so ids start at 1; delete_btn lands in bindings[1], the first view handed to the
        // base.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.delete_btn, 1);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.lunar_check, 2);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.main_content_tv, 3);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.not_this_uid_tip, 4);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sub_content_rv, 5);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.sub_content_tv, 6);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.time_layout, 7);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.tip_iv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBacklogEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must exceed the largest slot in sViewsWithIds, which is 8, or that mapped
        // view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBacklogEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget the layout declares for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags
        // becomes 0x1 and a first pass is scheduled.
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
