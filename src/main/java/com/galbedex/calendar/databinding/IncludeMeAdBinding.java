/*
 * Declares the binding for the include_me_ad layout, which exposes a single FrameLayout field.
 * Static inflate and bind overloads create or attach that layout's binding, and the ones without a
 * component use the default component.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class IncludeMeAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;

    /**
     * A subclass passes the found FrameLayout here once.
     */
    protected IncludeMeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
    }
    @NonNull
    public static IncludeMeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeMeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.include_me_ad; the cast fails if that layout maps to another binding
        // class.
        return (IncludeMeAdBinding)inflateInternal(inflater, R.layout.include_me_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeMeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view stays unattached.
        return (IncludeMeAdBinding)inflateInternal(inflater, R.layout.include_me_ad, null, false, component);
    }

    public static IncludeMeAdBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMeAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeMeAdBinding)bind(component, view, R.layout.include_me_ad);
    }
}
