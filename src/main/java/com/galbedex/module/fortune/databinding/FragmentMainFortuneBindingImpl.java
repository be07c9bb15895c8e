/*
 * Concrete binding for fragment_main_fortune that maps four view ids to array slots. mapBindings
 * fills a 5-slot array from the inflated tree, and the private constructor passes slots 1 to 4 to
 * the parent's fields, keeping slot 0 as the ConstraintLayout root. No variables exist, so the
 * dirty flag only marks a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, always under the instance lock.
 */
package com.galbedex.module.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.fortune.R;

public class FragmentMainFortuneBindingImpl extends FragmentMainFortuneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the index the private constructor casts; for example R.id.vp is
        // slot 4 and becomes the parent's viewPager.
        sViewsWithIds.put(R.id.sm_toolbar_layout, 1);
        sViewsWithIds.put(R.id.home_toolbar_status, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMainFortuneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainFortuneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so homeToolbarStatus reads slot 2 before
        // smToolbarLayout reads slot 1. The 0 means no observed fields, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so rebinding
        // the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes the first binding pass run once.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
