/*
 * Concrete binding for include_zjr_live. The public constructor maps the view tree by id into four
 * slots and passes the three id'd views to ZjrLiveBinding's constructor in slot order. No
 * variables are bound, so the rebind state is a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for include_zjr_live; no variables.
 */
public class ZjrLiveBindingImpl extends ZjrLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Slot 0 is the root; slots 1 to 3 must match the casts passed to super.
        VIEW_ID_MAP.put(com.galbedex.module.calendar.R.id.more, 1);
        VIEW_ID_MAP.put(com.galbedex.module.calendar.R.id.rvZjr, 2);
        VIEW_ID_MAP.put(com.galbedex.module.calendar.R.id.tvZgjm, 3);
    }

    public ZjrLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, more, rvZjr and tvZgjm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private ZjrLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // bindings[0] is not kept in a field, so the root is reached through getRoot(); its layout
        // tag is cleared before setRootTag records this binding.
        this.getRoot().setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
