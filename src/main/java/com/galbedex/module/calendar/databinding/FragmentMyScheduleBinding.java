/*
 * Gives fragment_my_schedule its own binding type; the constructor hands component and root
 * unchanged to LayoutOnlyBinding, and the class adds no fields or methods.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds fragment_my_schedule, whose views no code reads.
 */
public class FragmentMyScheduleBinding extends LayoutOnlyBinding {

    public FragmentMyScheduleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
