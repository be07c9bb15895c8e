/*
 * Gives fragment_main_find_new its own binding type with no fields or overrides; all behaviour
 * comes from LayoutOnlyBinding.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galbedex.base.databinding.LayoutOnlyBinding;

/**
 * Binds fragment_main_find_new, whose views no code reads.
 */
public class FragmentMainFindNewBindingImpl extends LayoutOnlyBinding {

    /**
     * Only forwards the component and the root upward.
     */
    public FragmentMainFindNewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
