/*
 * Concrete binding for activity_phone_login. A static table from id to slot lets mapBindings fill
 * a 15-slot array from the inflated tree, and the constructor passes those slots to the parent in
 * its parameter order before tagging the root. Nothing is bound to variables, so the remaining
 * overrides only maintain a dirty flag that records whether the first binding pass has run.
 */
package com.galbedex.module.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.me.R;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 follow this table and slot 0 is the root, which is why mapBindings is
        // given 15.
        sViewsWithIds.put(R.id.login_tool_layout, 1);
        sViewsWithIds.put(R.id.login_back, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.icon_phone, 4);
        sViewsWithIds.put(R.id.login_phone_clean, 5);
        sViewsWithIds.put(R.id.login_phone_et, 6);
        sViewsWithIds.put(R.id.icon_lock, 7);
        sViewsWithIds.put(R.id.icon_see, 8);
        sViewsWithIds.put(R.id.login_phone_password, 9);
        sViewsWithIds.put(R.id.login_ok_btn, 10);
        sViewsWithIds.put(R.id.login_register_btn, 11);
        sViewsWithIds.put(R.id.login_forget_btn, 12);
        sViewsWithIds.put(R.id.checkP0, 13);
        sViewsWithIds.put(R.id.login_agreement, 14);
    }

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, bindings[13], the checkP0 view,
        // becomes checkIcon, and bindings[5], login_phone_clean, becomes cleanIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the root's layout tag that chose this class, then setRootTag records the binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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
            // Accepts any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated, because no variables are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
