/*
 * Fills the abstract activity_dangerous_notify binding from an inflated view tree and keeps its
 * rebind bookkeeping. The public constructor walks the tree once with mapBindings into a 16-slot
 * array. The private constructor then casts each slot and passes it to the superclass in the order
 * of its parameters. The layout has no variables or expressions, so the remaining methods only set
 * and clear a dirty flag.
 */
package com.galbedex.weather.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

/**
 * Concrete binding of activity_dangerous_notify: it only resolves the views, the layout has no expressions.
 */
public class ActivityDangerousNotifyBindingImpl extends ActivityDangerousNotifyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the superclass constructor's parameters, from
        // againstCard at 1 to topVp at 15. Slot 0 is the root, so the array holds 16.
        sViewsWithIds.put(R.id.against_card, 1);
        sViewsWithIds.put(R.id.against_content_tv, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.indicator_rv, 6);
        sViewsWithIds.put(R.id.notify_loading_v, 7);
        sViewsWithIds.put(R.id.refresh_btn, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.to_top_btn, 11);
        sViewsWithIds.put(R.id.tool_bar_layout, 12);
        sViewsWithIds.put(R.id.tool_status_bg, 13);
        sViewsWithIds.put(R.id.tool_status_v, 14);
        sViewsWithIds.put(R.id.top_vp, 15);
    }

    public ActivityDangerousNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityDangerousNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[n] goes to the view parameter at position n. Adding a view therefore needs a
        // new id slot above, a larger count in mapBindings and a new argument in the matching
        // position.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.galbedex.module.weather.view.widget.ScrollTextView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the root's tag and then records this binding on the root, before the first rebind
        // is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, so a rebind is still reported
                // as pending until executeBindings clears the flags.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions: a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
