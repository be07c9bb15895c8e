/*
 * Fills the fields of the JryzItemBinding base class from a 15-slot view array. One tagged view
 * sits in slot 0 and fourteen id-mapped views sit in slots 1 to 14. The constructor passes the
 * slots in the base class's argument order, clears the tag it used for lookup and schedules a
 * pass. No fields are observed and no expressions exist, so that pass only resets the dirty flag.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JryzItemBindingImpl extends JryzItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        // Ids take slots 1 to 14 in the order listed; slot 0 is left for the tagged LinearLayout.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tvMryz, 1);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tvScyz, 2);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.llTop, 3);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.time_layout, 4);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.lunarTime, 5);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.solarTime, 6);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.chongTv, 7);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.right_layout, 8);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.rightTitle, 9);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.rightContent, 10);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.line, 11);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.info_rv, 12);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.clJryz, 13);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jryzRv, 14);
    }

    public JryzItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
    }
    private JryzItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's, so slot 7 comes first and slot 0 is the
        // seventh argument; a wrong view type in the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on the tagged layout once it is stored in a field.
        this.itemLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pass as pending.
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
        // No variables are declared; any id is accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; the layout has no expressions.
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
