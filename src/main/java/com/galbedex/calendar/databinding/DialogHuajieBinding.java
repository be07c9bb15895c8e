/*
 * Passes the binding component and root unchanged to LayoutOnlyBinding and adds no fields or
 * behaviour.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds dialog_huajie, whose views no code reads.
 */
public class DialogHuajieBinding extends LayoutOnlyBinding {

    public DialogHuajieBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
