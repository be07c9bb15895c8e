/*
 * Declares the five-elements include binding for the include_wuxing_cloth layout, exposing four
 * image views and three text views. The home fragment binding embeds this layout as one of its
 * includes and watches it for changes. Static inflate and bind overloads create or attach the
 * binding. The ones without a component use the default component.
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

/**
 * Extends HomeIncludeBinding rather than ViewDataBinding directly.
 */
public abstract class WuxingClothBinding extends HomeIncludeBinding {
    @NonNull
    public final ImageView ivWuxing1;
    @NonNull
    public final ImageView ivWuxing2;
    @NonNull
    public final ImageView ivWuxing3;
    @NonNull
    public final ImageView ivWuxing4;
    @NonNull
    public final TextView tvWuxing1;
    @NonNull
    public final TextView tvWuxing2;
    @NonNull
    public final TextView tvWuxing3;

    /**
     * Four images but three texts; a subclass must pass them in exactly this order.
     */
    protected WuxingClothBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivWuxing1
        , ImageView ivWuxing2
        , ImageView ivWuxing3
        , ImageView ivWuxing4
        , TextView tvWuxing1
        , TextView tvWuxing2
        , TextView tvWuxing3
    ) {
        // The local field count is handed to the parent class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWuxing1 = ivWuxing1;
        this.ivWuxing2 = ivWuxing2;
        this.ivWuxing3 = ivWuxing3;
        this.ivWuxing4 = ivWuxing4;
        this.tvWuxing1 = tvWuxing1;
        this.tvWuxing2 = tvWuxing2;
        this.tvWuxing3 = tvWuxing3;
    }
    @NonNull
    public static WuxingClothBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WuxingClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WuxingClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.include_wuxing_cloth; the cast fails if that layout maps to another
        // class.
        return (WuxingClothBinding)inflateInternal(inflater, R.layout.include_wuxing_cloth, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WuxingClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view stays unattached.
        return (WuxingClothBinding)inflateInternal(inflater, R.layout.include_wuxing_cloth, null, false, component);
    }

    public static WuxingClothBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WuxingClothBinding bind(@NonNull View view, @Nullable Object component) {
        // A view from another layout would not yield this class, and the cast would fail.
        return (WuxingClothBinding)bind(component, view, R.layout.include_wuxing_cloth);
    }
}
