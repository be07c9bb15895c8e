/*
 * Gives item_main_jrzy its own binding type with no fields or overrides; all behaviour comes from
 * LayoutOnlyBinding.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds item_main_jrzy, whose views no code reads.
 */
public class ItemMainJrzyBinding extends LayoutOnlyBinding {

    /**
     * Only forwards the component and the root upward.
     */
    public ItemMainJrzyBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
