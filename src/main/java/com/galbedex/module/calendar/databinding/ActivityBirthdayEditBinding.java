/*
 * Binds the ten id-mapped widgets of the birthday edit layout to public final fields, so screen
 * code can read and set them without findViewById. mapBindings places the root at slot 0 and the
 * widgets at slots 1 to 10 of an eleven-slot array. The private constructor casts each slot to its
 * widget type and the root to LinearLayout. With no expressions or variables, the only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The birthday editor: name (or a contact), solar or lunar date, reminder time, note.
 * Binding of com.galbedex.module.calendar.R.layout.activity_birthday_edit (root tag "layout/activity_birthday_edit_0"); its views are found by id.
 */
public class ActivityBirthdayEditBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from name_et at 1 to delete_btn at 10. Adding an id needs the next free slot,
        // a field and cast reading that slot, and a count one past the new highest slot in the
        // mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.name_et, 1);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.mail_list_btn, 2);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.kind_group, 3);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.solar_rb, 4);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.lunar_rb, 5);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.birth_time_tv, 6);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.ignore_year_cb, 7);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.remind_time_tv, 8);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.remark_et, 9);
        sViewsWithIds.put(com.galbedex.module.calendar.R.id.delete_btn, 10);
    }
    @NonNull
    public final android.widget.EditText nameEt;
    @NonNull
    public final android.widget.TextView mailListBtn;
    @NonNull
    public final android.widget.RadioGroup kindGroup;
    @NonNull
    public final android.widget.RadioButton solarRb;
    @NonNull
    public final android.widget.RadioButton lunarRb;
    @NonNull
    public final android.widget.TextView birthTimeTv;
    @NonNull
    public final android.widget.CheckBox ignoreYearCb;
    @NonNull
    public final android.widget.TextView remindTimeTv;
    @NonNull
    public final android.widget.EditText remarkEt;
    @NonNull
    public final android.widget.TextView deleteBtn;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBirthdayEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the largest slot, 10, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityBirthdayEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The fields are final and filled only here, so they hold the widgets of this one
        // inflation for the binding's lifetime.
        this.nameEt = (android.widget.EditText) bindings[1];
        this.mailListBtn = (android.widget.TextView) bindings[2];
        this.kindGroup = (android.widget.RadioGroup) bindings[3];
        this.solarRb = (android.widget.RadioButton) bindings[4];
        this.lunarRb = (android.widget.RadioButton) bindings[5];
        this.birthTimeTv = (android.widget.TextView) bindings[6];
        this.ignoreYearCb = (android.widget.CheckBox) bindings[7];
        this.remindTimeTv = (android.widget.TextView) bindings[8];
        this.remarkEt = (android.widget.EditText) bindings[9];
        this.deleteBtn = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set; it lowers mDirtyFlags from its all-ones
        // initializer to 0x1 and asks for a first pass.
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
            // A nonzero value means a pass is due; after construction the value is 0x1, so this
            // reports true until executeBindings runs.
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
        // Returns false because zero observable fields were passed to the base constructor, so
        // there is no change to report.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
