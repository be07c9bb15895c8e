/*
 * Binds the second yellow calendar layout: views with ids are found into fixed slots 2 to 14, and
 * two views without ids take slots 0 and 1. The views with ids go positionally to the parent
 * constructor, while the other two are kept privately with their tags cleared. A dirty-flag word
 * records pending rebinds; since there are no variables or observed fields, a rebind only clears
 * it.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.calendar.R;

public class FragmentYellowCalendar2BindingImpl extends FragmentYellowCalendar2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids begin at slot 2 because slots 0 and 1 hold views absent from this table. Slot order
        // does not follow the numeric order of the id names: information_6 takes slot 4, before
        // information_3 at slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_yellow_item_information_1, 2);
        sViewsWithIds.put(R.id.activity_yellow_item_information_2, 3);
        sViewsWithIds.put(R.id.activity_yellow_item_information_6, 4);
        sViewsWithIds.put(R.id.activity_yellow_item_information_3, 5);
        sViewsWithIds.put(R.id.activity_yellow_item_information_4, 6);
        sViewsWithIds.put(R.id.activity_yellow_item_information_5, 7);
        sViewsWithIds.put(R.id.activity_yellow_item_information_more, 8);
        sViewsWithIds.put(R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.id_container, 10);
        sViewsWithIds.put(R.id.id_container_line, 11);
        sViewsWithIds.put(R.id.ad_container, 12);
        sViewsWithIds.put(R.id.explain_rv, 13);
        sViewsWithIds.put(R.id.mYellowActivityRv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentYellowCalendar2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the two views without ids at 0 and 1 plus thirteen ids at slots 2 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentYellowCalendar2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads its table slot, so appBarLayout comes from slot 9 (appbar_layout) and
        // yellowActivityRv from slot 14 (mYellowActivityRv). The order must match the parent
        // constructor's positional parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Slot 0 is the root ConstraintLayout, kept private because the table gives it no id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is a LinearLayout with no id in the table, so the mapper locates it by its
        // binding tag; it is kept only here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears that tag once the view is held, as done for the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough; hasPendingBindings treats any non-zero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids belong to this layout, so any id is accepted and ignored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
