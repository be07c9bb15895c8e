/*
 * Concrete binding typed as DialogBuddhaBindingBase, holding fourteen id-mapped views under a
 * ConstraintLayout root, with no bound variables. The public constructor has mapBindings fill a
 * fifteen-slot array with the root in slot 0. The private constructor hands those slots to the
 * parent in its parameter order. mDirtyFlags starts at -1, is set to 1 by invalidateAll (which
 * also requests a rebind), and is cleared by executeBindings, which updates no view.
 * hasPendingBindings only tests the flag for non-zero.
 */
package com.galbedex.module.fortune.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public class DialogBuddhaBindingImpl extends  DialogBuddhaBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 14 in the order listed; the numbers are array indexes, not view
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopScroll, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.bgWhite, 3);
        sViewsWithIds.put(R.id.ivHand, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.ivTitle, 6);
        sViewsWithIds.put(R.id.tvSubTitle, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.ivBuddhaBg, 9);
        sViewsWithIds.put(R.id.tvRecommend, 10);
        sViewsWithIds.put(R.id.tvBuddha, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.tvEnd, 13);
        sViewsWithIds.put(R.id.ivBotScroll, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogBuddhaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus the root; a smaller count would make reads such as
        // bindings[14] in the private constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the constructor leaves
            // the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 1 is the only value set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DialogBuddhaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots jump around: bg (2) and
        // bgWhite (3) come first, then btnNext (12), ivBotScroll (14) and ivBuddhaBg (9), ending
        // with tvSubTitle (7). Each cast must match the view type used in the layout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is not in the id map and always takes slot 0; its tag is cleared, then
        // setRootTag links this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }
}
