/*
 * Abstract holder for include_main_home_top2 with fourteen public final fields. Most are plain
 * views; two are child bindings, one for include_main_native_info typed as
 * IncludeMainNativeInfoBinding and one ZjrLiveBinding from the com.galbedex.module.calendar
 * package. A concrete subclass calls the protected constructor, which stores each argument once.
 * The inflate and bind factories go through the default DataBindingComponent and cast the result
 * to this type.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * View holder for include_main_home_top2: the home page body under the day card (festivals, reminders, dream banner, year yi/ji block, ad slots).
 */
public abstract class MainFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * adContainer1 to adContainer3 are separate fields, so code picks a container by name, not by
     * index.
     */
    @NonNull
    public final android.widget.FrameLayout adContainer1;
    @NonNull
    public final android.widget.FrameLayout adContainer2;
    @NonNull
    public final android.widget.FrameLayout adContainer3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dateItemRv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView festivalRv;
    /**
     * Declared as the base include type. Reaching the day-card views needs a cast to
     * JryzItemBinding, which holds only if the include was built as that subclass.
     */
    @NonNull
    public final IncludeMainNativeInfoBinding includeNativeInfo;
    @NonNull
    public final android.widget.ImageView ivHdxjm;
    @NonNull
    public final android.widget.ImageView ivZgjm;
    @NonNull
    public final android.widget.LinearLayout llFestival;
    @NonNull
    public final android.widget.LinearLayout llImportanceRemind;
    @NonNull
    public final android.widget.LinearLayout llZhanbu;
    @NonNull
    public final android.widget.ImageView sxysImage;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Typed from another package, so its fields come from that binding class, not from this file.
     */
    @NonNull
    public final com.galbedex.module.calendar.databinding.ZjrLiveBinding includeZjrLive;

    /**
     * Several parameters share a type, such as the three FrameLayouts and the two RecyclerViews,
     * so a swapped argument still compiles.
     */
    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer1
        , android.widget.FrameLayout adContainer2
        , android.widget.FrameLayout adContainer3
        , androidx.recyclerview.widget.RecyclerView dateItemRv
        , androidx.recyclerview.widget.RecyclerView festivalRv
        , IncludeMainNativeInfoBinding includeNativeInfo
        , android.widget.ImageView ivHdxjm
        , android.widget.ImageView ivZgjm
        , android.widget.LinearLayout llFestival
        , android.widget.LinearLayout llImportanceRemind
        , android.widget.LinearLayout llZhanbu
        , android.widget.ImageView sxysImage
        , android.widget.LinearLayout rootLayout
        , com.galbedex.module.calendar.databinding.ZjrLiveBinding includeZjrLive
    ) {
        // _localFieldCount is forwarded unchanged; this class watches nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer1 = adContainer1;
        this.adContainer2 = adContainer2;
        this.adContainer3 = adContainer3;
        this.dateItemRv = dateItemRv;
        this.festivalRv = festivalRv;
        this.includeNativeInfo = includeNativeInfo;
        this.ivHdxjm = ivHdxjm;
        this.ivZgjm = ivZgjm;
        this.llFestival = llFestival;
        this.llImportanceRemind = llImportanceRemind;
        this.llZhanbu = llZhanbu;
        this.sxysImage = sxysImage;
        this.rootLayout = rootLayout;
        this.includeZjrLive = includeZjrLive;
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only lends layout params.
        return (MainFragmentBinding) inflateInternal(inflater, com.galbedex.calendar.R.layout.include_main_home_top2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainFragmentBinding bind(@NonNull View view) {
        return (MainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.galbedex.calendar.R.layout.include_main_home_top2);
    }
}
