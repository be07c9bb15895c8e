/*
 * Collects the root and two id-mapped views of the image detail layout into a three-slot array,
 * keeping only the pager and the text view as public fields. Unlike the sibling bindings it holds
 * no field for the root; it clears the root's tag through slot 0 directly. The dirty-flag state
 * works the same way: invalidateAll sets it and executeBindings clears it.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.calendar.R;

/**
 * Binding of R.layout.activity_beauty_image_detail (root tag "layout/activity_beauty_image_detail_0"):
 * the pictures' pager and the "n/total" text of BeautyImageDetailActivity.
 */
public class ActivityBeautyImageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.tv_index, 2);
    }

    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final android.widget.TextView tvIndex;

    public ActivityBeautyImageDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBeautyImageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vp = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.tvIndex = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single flag this class sets; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns from inside the lock, so the read sees the latest write from invalidateAll
            // or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
