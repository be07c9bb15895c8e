/*
 * Gives fragment_birth_item_1 its own binding type; the constructor hands component and root
 * unchanged to LayoutOnlyBinding, and the class adds no fields or methods.
 */
package com.galbedex.module.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds fragment_birth_item_1, whose views no code reads.
 */
public class FragmentBirthItem1Binding extends LayoutOnlyBinding {

    public FragmentBirthItem1Binding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
