/*
 * Builds the binding for fragment_me_new_2. mapBindings fills a twelve-slot array from binding
 * tags, the id map and one include, and the private constructor passes ten views plus the header
 * binding to the parent. The header is a child binding: invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it. A change on local field 0 sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears both before it runs the header's bindings.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.calendar.R;

/**
 * Binding of R.layout.fragment_me_new_2 (root tag "layout/fragment_me_new_2_0"). The header
 * include_me_ad sits in the tagged LinearLayout of slot 1 and becomes includedHeader (slot 2).
 */
public class FragmentMeNew2BindingImpl extends FragmentMeNew2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root in 0, the LinearLayout in 1, the header in 2, and nine id'd views
        // in 3 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"include_me_ad"},
            new int[] {2},
            new int[] {R.layout.include_me_ad});
        // The parent's parameter order differs from the slot order, so each cast below names its
        // own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.me_info_user_bg_image, 5);
        sViewsWithIds.put(R.id.mine_info_layout, 6);
        sViewsWithIds.put(R.id.iv_user_avatar, 7);
        sViewsWithIds.put(R.id.me_info_div, 8);
        sViewsWithIds.put(R.id.me_info_user_title_toolbar, 9);
        sViewsWithIds.put(R.id.me_title_layout, 10);
        sViewsWithIds.put(R.id.user_list_rv, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMeNew2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMeNew2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included header, watched so its changes mark this binding dirty.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.galbedex.calendar.databinding.IncludeMeAdBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Makes this binding the header's container, so a rebind the header requests goes through
        // this binding.
        setContainedBinding(this.includedHeader);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Slots 0 and 1 were found by their binding tags; the tags are cleared once read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty header still reports pending work.
        return includedHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binds under the same lifecycle owner as this binding.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is handled. Other ids return false, so no rebind follows.
        if (localFieldId == 0) {
            synchronized(this) {
                // ORed, so a pending 0x2 survives.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared; the header's own flags decide whether it
        // does any work.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
