/*
 * Declares the binding for the fragment_home_shop_type2_item layout, exposing one image and three
 * text views as final fields. Static inflate and bind overloads create or attach that layout's
 * binding. The overloads without a component pass the default component on to the deprecated ones
 * that do the work.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class ShopType2ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvValue;

    /**
     * A subclass passes the four views in this order; tvTitle, tvSubtitle and tvValue share a
     * type, so swapping them would compile but show text in the wrong view.
     */
    protected ShopType2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
    }
    @NonNull
    public static ShopType2ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopType2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopType2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_home_shop_type2_item, a name that differs from the class
        // name; the cast fails if the layout maps to another class.
        return (ShopType2ItemBinding)inflateInternal(inflater, R.layout.fragment_home_shop_type2_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopType2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is not attached.
        return (ShopType2ItemBinding)inflateInternal(inflater, R.layout.fragment_home_shop_type2_item, null, false, component);
    }

    public static ShopType2ItemBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopType2ItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopType2ItemBinding)bind(component, view, R.layout.fragment_home_shop_type2_item);
    }
}
