/*
 * Concrete binding for a layout whose root holds two nested layouts, include_main_native_info and
 * include_zjr_live, plus eleven views with ids; it keeps both nested bindings in step with its own
 * state. Construction maps the tree into fourteen slots, registers both nested bindings as
 * contained and invalidates everything. From then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both nested bindings. A change with field
 * id 0 reported by either nested binding sets that binding's own bit in mDirtyFlags, which the
 * instance lock guards.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 for the root, 1 and 2 for the includes and 3 to 13 for the ids below.
        // setIncludes(0, ...) places both includes under the view in slot 0, matched by the listed
        // layout names and stored in slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_main_native_info", "include_zjr_live"},
            new int[] {1, 2},
            new int[] {com.galbedex.calendar.R.layout.include_main_native_info,
                com.galbedex.calendar.R.layout.include_zjr_live});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galbedex.calendar.R.id.ad_container1, 3);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ll_zhanbu, 4);
        sViewsWithIds.put(com.galbedex.calendar.R.id.date_item_rv, 5);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ll_festival, 6);
        sViewsWithIds.put(com.galbedex.calendar.R.id.festival_rv, 7);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ll_importance_remind, 8);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ad_container3, 9);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ivHdxjm, 10);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ivZgjm, 11);
        sViewsWithIds.put(com.galbedex.calendar.R.id.ad_container2, 12);
        sViewsWithIds.put(com.galbedex.calendar.R.id.sxys_image, 13);
    }
    private long mDirtyFlags = -1L;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings binds each included layout, so slots 1 and 2 hold binding objects rather
        // than views, and the private constructor casts them to binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nested bindings are the observed fields, so the count is 2. ZjrLive is local
        // field 0 and native info is local field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galbedex.calendar.databinding.IncludeMainNativeInfoBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galbedex.module.calendar.databinding.ZjrLiveBinding) bindings[2]
            );
        // Links each nested binding to this one, so a rebind the nested binding requests goes
        // through this binding's rebind instead of running on its own.
        setContainedBinding(this.includeNativeInfo);
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeZjrLive);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for this binding as a whole, above 0x1 for ZjrLive and 0x2 for
                // native info. Setting it alone is enough here because the nested bindings are
                // invalidated separately just below.
                mDirtyFlags = 0x4L;
        }
        includeNativeInfo.invalidateAll();
        includeZjrLive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or if either nested binding still has work, so a caller
        // waiting on this one also waits for both nested ones.
        if (this.includeNativeInfo.hasPendingBindings()) {
            return true;
        }
        if (this.includeZjrLive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps observable data in the nested layouts tied to the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeNativeInfo.setLifecycleOwner(lifecycleOwner);
        this.includeZjrLive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeZjrLive((com.galbedex.module.calendar.databinding.ZjrLiveBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNativeInfo((com.galbedex.calendar.databinding.IncludeMainNativeInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeZjrLive(com.galbedex.module.calendar.databinding.ZjrLiveBinding IncludeZjrLive, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the
        // flags unchanged. Example: flags 0x0 become 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNativeInfo(com.galbedex.calendar.databinding.IncludeMainNativeInfoBinding IncludeNativeInfo, int fieldId) {
        // Same rule for native info: field id 0 ORs in 0x2, so flags 0x1 become 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change they trigger during
            // their run sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeNativeInfo);
        // Runs each nested binding's pending work at once, native info first and then ZjrLive.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeZjrLive);
    }

}
