/*
 * Abstract holder that keeps fifteen views of include_main_native_info as public final fields,
 * each set once by the protected constructor in parameter order. Because it extends
 * IncludeMainNativeInfoBinding, a binding of this type can fill a field typed as that include,
 * such as MainFragmentBinding.includeNativeInfo. Its inflate and bind use the parent's layout id
 * but cast to this narrower type, which holds only if the layout's generated binding extends this
 * class.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * View holder for include_main_native_info: the day card (lunar/solar time, clash, daily advice lists).
 */
public abstract class JryzItemBinding extends IncludeMainNativeInfoBinding {
    @NonNull
    public final android.widget.TextView chongTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJryz;
    /**
     * infoRv and jryzRv are separate lists; nothing here sets their adapters or layout managers.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView infoRv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView jryzRv;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView lunarTime;
    @NonNull
    public final android.widget.TextView rightContent;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView rightTitle;
    @NonNull
    public final android.widget.TextView solarTime;
    @NonNull
    public final android.widget.LinearLayout timeLayout;
    @NonNull
    public final android.widget.TextView tvMryz;
    @NonNull
    public final android.widget.TextView tvScyz;

    /**
     * A subclass must pass all fifteen views in this exact order. Several share a type, so a
     * swapped argument would still compile.
     */
    protected JryzItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chongTv
        , androidx.constraintlayout.widget.ConstraintLayout clJryz
        , androidx.recyclerview.widget.RecyclerView infoRv
        , androidx.recyclerview.widget.RecyclerView jryzRv
        , android.view.View line
        , android.widget.LinearLayout llTop
        , android.widget.LinearLayout itemLayout
        , android.widget.TextView lunarTime
        , android.widget.TextView rightContent
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView rightTitle
        , android.widget.TextView solarTime
        , android.widget.LinearLayout timeLayout
        , android.widget.TextView tvMryz
        , android.widget.TextView tvScyz
    ) {
        // The parent only forwards these to ViewDataBinding; all views are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.chongTv = chongTv;
        this.clJryz = clJryz;
        this.infoRv = infoRv;
        this.jryzRv = jryzRv;
        this.line = line;
        this.llTop = llTop;
        this.itemLayout = itemLayout;
        this.lunarTime = lunarTime;
        this.rightContent = rightContent;
        this.rightLayout = rightLayout;
        this.rightTitle = rightTitle;
        this.solarTime = solarTime;
        this.timeLayout = timeLayout;
        this.tvMryz = tvMryz;
        this.tvScyz = tvScyz;
    }

    @NonNull
    public static JryzItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the same layout as IncludeMainNativeInfoBinding.inflate. The cast to this type
        // throws ClassCastException when the generated binding is only the parent type.
        return (JryzItemBinding) inflateInternal(inflater, com.galbedex.calendar.R.layout.include_main_native_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JryzItemBinding bind(@NonNull View view) {
        // The view must be the root of include_main_native_info.
        return (JryzItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.galbedex.calendar.R.layout.include_main_native_info);
    }
}
