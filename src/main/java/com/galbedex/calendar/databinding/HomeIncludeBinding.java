/*
 * Abstract binding type for include_wuxing_cloth that holds no view fields. Its inflate and bind
 * factories use the default DataBindingComponent and cast the library's result to this type.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * The type FragmentHomeNewBinding gives the include_wuxing_cloth include; WuxingClothBinding carries its views.
 */
public abstract class HomeIncludeBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Only forwards to ViewDataBinding; no views are stored here.
     */
    protected HomeIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static HomeIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the layout's generated binding is a subtype of this class.
        return (HomeIncludeBinding) inflateInternal(inflater, com.galbedex.calendar.R.layout.include_wuxing_cloth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeIncludeBinding bind(@NonNull View view) {
        return (HomeIncludeBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.galbedex.calendar.R.layout.include_wuxing_cloth);
    }
}
