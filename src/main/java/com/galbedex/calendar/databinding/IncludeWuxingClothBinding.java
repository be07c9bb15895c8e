/*
 * Binds include_wuxing_cloth. mapBindings fills an eight-slot array with the root and seven id'd
 * views: four images in slots 1 to 4 and three texts in slots 5 to 7. The private constructor
 * passes them to the parent in that order. With no includes, variables or watched fields, the
 * dirty-flag cycle only sets 0x1 on invalidation and clears it in executeBindings.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for include_wuxing_cloth: the five-element clothing colours of the day.
 */
public class IncludeWuxingClothBinding extends WuxingClothBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // Null, because the layout has no include tags to map.
        INCLUDES = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.ivWuxing1, 1);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.ivWuxing2, 2);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.ivWuxing3, 3);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.ivWuxing4, 4);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tvWuxing1, 5);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tvWuxing2, 6);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tvWuxing3, 7);
    }

    public IncludeWuxingClothBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private IncludeWuxingClothBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is slot 0; its binding tag has been read and is now cleared.
        this.getRoot().setTag(null);
        // Stores this binding on the root view for later lookups.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (the count passed above is 0), so no change is ever taken.
        return false;
    }

    @Override
    protected void executeBindings() {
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
