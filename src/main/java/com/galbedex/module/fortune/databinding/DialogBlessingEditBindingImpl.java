/*
 * Concrete binding for dialog_blessing_edit, with no bound variables. The public constructor has
 * mapBindings collect the root and four id-mapped views into a five-slot array. The private
 * constructor then casts each slot into the parent's typed fields. mDirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is non-zero.
 */
package com.galbedex.module.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public class DialogBlessingEditBindingImpl extends DialogBlessingEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
        // so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et, 1);
        sViewsWithIds.put(R.id.tvNum, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogBlessingEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root plus the four mapped ids, which matches the slots 1 to 4
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so running the bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DialogBlessingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: 1 for et, 4 for rv, 3
        // for tvConfirm, 2 for tvNum. Swapping two slots would hand a view to the wrong field or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a rebind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding keeps no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }
}
