/*
 * Binding for the shopping list screen. This single non-abstract class both declares the view
 * fields and maps them. The public constructor has mapBindings fill a four-slot array from the
 * root, assigns slots 1 to 3 by the ids registered below, clears the root's tag and schedules one
 * pass. With no variables and no observed fields, a pass only resets mDirtyFlags.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

/**
 * Binding of R.layout.activity_shopping_list (root tag "layout/activity_shopping_list_0"): the app
 * bar, the category tabs and the goods list of ShoppingListActivity.
 */
public class ActivityShoppingListBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1..3 must stay below the 4 passed to mapBindings. The slot chosen for each id
        // decides which field receives that view.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public ActivityShoppingListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root in slot 0 plus the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityShoppingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0);
        // Each cast needs the view found under that id to have this type, otherwise construction
        // throws ClassCastException.
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0 and schedules the first pass; until that pass runs, hasPendingBindings
        // returns true.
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
        // Accepts any variable id, although nothing is stored.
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
