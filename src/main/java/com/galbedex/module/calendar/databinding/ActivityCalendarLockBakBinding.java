/*
 * Gives activity_calendar_lock_bak a binding by passing its component and inflated root to
 * LayoutOnlyBinding, adding no fields or overrides.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds activity_calendar_lock_bak, whose views no code reads.
 */
public class ActivityCalendarLockBakBinding extends LayoutOnlyBinding {

    public ActivityCalendarLockBakBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
