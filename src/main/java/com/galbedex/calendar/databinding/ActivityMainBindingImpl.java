/*
 * Concrete binding for activity_main. The constructor has mapBindings walk the view tree once into
 * a 16-slot array, passes every slot to the parent's fields and schedules a first pass. There are
 * no variables and no observed fields, so every pass only clears mDirtyFlags. That field is read
 * and written under this object's lock.
 */
package com.galbedex.calendar.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galbedex.calendar.R;

/** Declares no variables. The root RelativeLayout (main_layout) is slot 0; 15 views by id. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must stay below the 16 given to mapBindings, and the slot decides the
        // constructor argument, e.g. ad_layout goes to slot 1 and so to adLayout.
        sViewsWithIds.put(R.id.ad_layout, 1);
        sViewsWithIds.put(R.id.bless_badge, 2);
        sViewsWithIds.put(R.id.home_badge, 3);
        sViewsWithIds.put(R.id.iv_close_ad, 4);
        sViewsWithIds.put(R.id.iv_fortune, 5);
        sViewsWithIds.put(R.id.iv_tab_bless, 6);
        sViewsWithIds.put(R.id.iv_tab_home, 7);
        sViewsWithIds.put(R.id.iv_tab_tool, 8);
        sViewsWithIds.put(R.id.iv_tab_weather, 9);
        sViewsWithIds.put(R.id.iv_tab_yellow, 10);
        sViewsWithIds.put(R.id.tab_bless, 11);
        sViewsWithIds.put(R.id.tab_home, 12);
        sViewsWithIds.put(R.id.tab_tool, 13);
        sViewsWithIds.put(R.id.tab_weather, 14);
        sViewsWithIds.put(R.id.tab_yellow, 15);
    }
    /**
     * The all-ones start value lasts only until the constructor's invalidateAll sets flag 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root in slot 0 plus the 15 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields matches onFieldChange, which handles none.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Removes the binding tag that mapBindings used to find the root for slot 0.
        this.mainLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; any nonzero value makes hasPendingBindings report work.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the entire pass; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
