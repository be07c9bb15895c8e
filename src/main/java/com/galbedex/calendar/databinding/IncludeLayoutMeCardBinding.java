/*
 * Gives include_layout_me_card its own binding type with no fields or overrides; all behaviour
 * comes from LayoutOnlyBinding.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds include_layout_me_card, whose views no code reads.
 */
public class IncludeLayoutMeCardBinding extends LayoutOnlyBinding {

    /**
     * Only forwards the component and the root upward.
     */
    public IncludeLayoutMeCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
