/*
 * Binds a list-row layout of one image and three texts. mapBindings fills a five-slot array from
 * the root and the id map, and the private constructor casts slots 1 to 4 into the parent's view
 * fields. The binding has no variables or watched fields, so the dirty-flag cycle only sets 0x1 in
 * invalidateAll, which the constructor calls, and clears it in executeBindings.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of com.galbedex.calendar.R.layout.fragment_home_shop_type2_item (root tag
 * "layout/fragment_home_shop_type2_item_0"): a row of the goods list; its views are found by id.
 */
public class FragmentHomeShopType2ItemBinding extends ShopType2ItemBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is an array slot. Slot 0 is the root, so iv_icon lands in slot 1 and tv_value
        // in slot 4, matching the casts below.
        sViewsWithIds.put(com.galbedex.calendar.R.id.iv_icon, 1);
        sViewsWithIds.put(com.galbedex.calendar.R.id.tv_title, 2);
        sViewsWithIds.put(com.galbedex.calendar.R.id.tv_subtitle, 3);
        sViewsWithIds.put(com.galbedex.calendar.R.id.tv_value, 4);
    }

    public FragmentHomeShopType2ItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHomeShopType2ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as taken although nothing is stored.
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
}
