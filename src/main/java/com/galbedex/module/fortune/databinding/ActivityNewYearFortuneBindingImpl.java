/*
 * Concrete binding for activity_new_year_fortune that locates the layout's views once and passes
 * them to the parent's final fields. The static table gives each of 19 view ids a slot from 1 to
 * 19, and mapBindings fills a 20-slot array from the inflated tree. The private constructor reads
 * those slots and keeps slot 0 as the ConstraintLayout root. No variables exist, so the dirty flag
 * only tracks whether a rebind is pending: it is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, always under the instance lock.
 */
package com.galbedex.module.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.fortune.R;

public class ActivityNewYearFortuneBindingImpl extends ActivityNewYearFortuneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the array indices the private constructor casts from; for example
        // R.id.gpBot is slot 6, and bindings[6] is cast to Group.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.ivFirework, 2);
        sViewsWithIds.put(R.id.ivAnimal, 3);
        sViewsWithIds.put(R.id.ivBot, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.gpBot, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.ivCustomBg, 9);
        sViewsWithIds.put(R.id.tvCustomTitle, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tvCustom, 12);
        sViewsWithIds.put(R.id.ivRvBg, 13);
        sViewsWithIds.put(R.id.tvRvTitle, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.ivBgBot, 17);
        sViewsWithIds.put(R.id.tvLast, 18);
        sViewsWithIds.put(R.id.tvNext, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNewYearFortuneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 equals the 19 mapped ids plus the root in slot 0; adding a view id
        // needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewYearFortuneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order, so gpBot reads
        // slot 6 first and tvTitle reads slot 7 last. The 0 says no fields are observed, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[5]
            , (com.galbedex.base.views.widget.ExpandTextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root, letting a
        // later bind of the same view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the flag at construction makes the first binding pass run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables needing bits of their own.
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
        // Clearing the flag is the whole binding pass; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
