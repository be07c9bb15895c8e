/*
 * Abstract binding type for include_main_native_info with no view fields. Its inflate and bind use
 * the default DataBindingComponent and cast the result to this type.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * The type MainFragmentBinding gives the include_main_native_info include; JryzItemBinding carries its views.
 */
public abstract class IncludeMainNativeInfoBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Only forwards to ViewDataBinding; subclasses such as JryzItemBinding hold the views.
     */
    protected IncludeMainNativeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static IncludeMainNativeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // JryzItemBinding.inflate uses the same layout id. This factory returns the wider type, so
        // its cast needs only that the generated binding extends this class.
        return (IncludeMainNativeInfoBinding) inflateInternal(inflater, com.galbedex.calendar.R.layout.include_main_native_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainNativeInfoBinding bind(@NonNull View view) {
        return (IncludeMainNativeInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.galbedex.calendar.R.layout.include_main_native_info);
    }
}
