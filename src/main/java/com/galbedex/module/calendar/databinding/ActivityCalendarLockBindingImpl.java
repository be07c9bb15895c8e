/*
 * Builds the lock layout's binding: it finds each view by id once, hands the views to the parent
 * constructor, and tracks in one dirty-flag word whether a rebind is pending. The layout has no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings touch no views;
 * executeBindings only clears the flag. Construction ends with invalidateAll, which sets the flag
 * and asks the framework to schedule a rebind.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.calendar.R;

public class ActivityCalendarLockBindingImpl extends ActivityCalendarLockBinding {

    /**
     * No included layouts, so mapBindings works from the id table alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, from 1 to 21; slot 0 is left for
        // the root view, which needs no id to be found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.fo_image, 2);
        sViewsWithIds.put(R.id.old_month_tv, 3);
        sViewsWithIds.put(R.id.time_layout, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.date_tv, 6);
        sViewsWithIds.put(R.id.menu_btn, 7);
        sViewsWithIds.put(R.id.step_main_layout, 8);
        sViewsWithIds.put(R.id.step_circle_view, 9);
        sViewsWithIds.put(R.id.step_tv_layout, 10);
        sViewsWithIds.put(R.id.step_tv, 11);
        sViewsWithIds.put(R.id.step_message_tv, 12);
        sViewsWithIds.put(R.id.lock_tip_layout, 13);
        sViewsWithIds.put(R.id.scroll_arrow, 14);
        sViewsWithIds.put(R.id.scroll_tip, 15);
        sViewsWithIds.put(R.id.time_luopan_layout, 16);
        sViewsWithIds.put(R.id.time_luopan, 17);
        sViewsWithIds.put(R.id.zhizhen, 18);
        sViewsWithIds.put(R.id.message_tv, 19);
        sViewsWithIds.put(R.id.ad_content_layout, 20);
        sViewsWithIds.put(R.id.ad_layout, 21);
    }

    public ActivityCalendarLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the highest slot, 21, plus one for the root at slot 0; adding an id to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gives that view's id, so adContentLayout comes from
        // slot 20 (ad_content_layout) and rootLayout from slot 0. The casts are positional and
        // must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (com.galbedex.base.views.widget.DragCloseLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (com.galbedex.module.calendar.widget.LockCircleView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            );
        // Clears the root view's tag, which mapping used to find it, before setRootTag stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound separately; hasPendingBindings treats
                // any non-zero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so the answer matches the latest
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so any id is accepted, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; hasPendingBindings then reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
