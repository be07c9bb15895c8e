/*
 * Gives include_schedule_edit_item its own binding type; the constructor hands component and root
 * unchanged to LayoutOnlyBinding, and the class adds no fields or methods.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds include_schedule_edit_item, whose views no code reads.
 */
public class IncludeScheduleEditItemBinding extends LayoutOnlyBinding {

    public IncludeScheduleEditItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
