/*
 * Concrete binding for activity_phone_find. A static table gives each view with an id a slot,
 * mapBindings fills a 17-slot array from the inflated tree, and the constructor passes the slots
 * to the parent in its parameter order. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag.
 */
package com.galbedex.module.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.me.R;

public class ActivityPhoneFindBindingImpl extends ActivityPhoneFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 16 follow this table, and slot 0 is reserved for the root view, giving 17
        // slots in total.
        sViewsWithIds.put(R.id.login_tool_layout, 1);
        sViewsWithIds.put(R.id.login_back, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.icon_phone, 4);
        sViewsWithIds.put(R.id.login_zone_code_et, 5);
        sViewsWithIds.put(R.id.login_phone_et, 6);
        sViewsWithIds.put(R.id.login_phone_cancel, 7);
        sViewsWithIds.put(R.id.icon_code, 8);
        sViewsWithIds.put(R.id.icon_find_code, 9);
        sViewsWithIds.put(R.id.login_phone_code, 10);
        sViewsWithIds.put(R.id.icon_lock, 11);
        sViewsWithIds.put(R.id.icon_see, 12);
        sViewsWithIds.put(R.id.login_phone_password, 13);
        sViewsWithIds.put(R.id.checkP0, 14);
        sViewsWithIds.put(R.id.tv_agree, 15);
        sViewsWithIds.put(R.id.login_ok_btn, 16);
    }

    public ActivityPhoneFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parent's next parameter. For example, bindings[14], the
        // checkP0 view, becomes checkP0Icon, and bindings[0], the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            );
        // rootLayout is the root view, so this clears the layout tag that selected this class
        // before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial flag to 1; a nonzero value keeps hasPendingBindings
                // true until executeBindings clears it.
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
            // Returns true for any id while storing nothing, since this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever reported.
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
}
