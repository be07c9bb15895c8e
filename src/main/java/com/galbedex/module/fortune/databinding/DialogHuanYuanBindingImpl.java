/*
 * Binds dialog_huan_yuan's twelve identified views. HuanYuanDialog inflates that layout as a
 * DialogHuanYuanBinding, which this class extends. HuanYuanDialog then sets the four offering
 * buttons' text and clicks through it and makes btnFifth close the dialog. mapBindings fills
 * thirteen slots with the root at 0, and the constructor passes slots 1 to 12 straight through in
 * number order.
 */
package com.galbedex.module.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.fortune.R;

/**
 * Binds the views of dialog_huan_yuan.
 */
public class DialogHuanYuanBindingImpl extends DialogHuanYuanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this listing, not the on-screen order: btnFifth comes before btnFirst, so
        // btnFirst is slot 3 and the third view passed to the base constructor.
        sViewsWithIds.put(R.id.viewOverlay, 1);
        sViewsWithIds.put(R.id.btnFifth, 2);
        sViewsWithIds.put(R.id.btnFirst, 3);
        sViewsWithIds.put(R.id.btnFourth, 4);
        sViewsWithIds.put(R.id.btnSecond, 5);
        sViewsWithIds.put(R.id.btnThird, 6);
        // ivFirst to ivThird and tvFirst and tvSecond take slots 7 to 12 and are passed as
        // ImageViews and TextViews. A view of another class under one of these ids would fail its
        // cast when the binding is built.
        sViewsWithIds.put(R.id.ivFirst, 7);
        sViewsWithIds.put(R.id.ivFourth, 8);
        sViewsWithIds.put(R.id.ivSecond, 9);
        sViewsWithIds.put(R.id.ivThird, 10);
        sViewsWithIds.put(R.id.tvFirst, 11);
        sViewsWithIds.put(R.id.tvSecond, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogHuanYuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the slot count: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogHuanYuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index is cast to the type the matching base-constructor parameter expects.
        // The order, viewOverlay first and tvSecond last, must match that constructor exactly.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
