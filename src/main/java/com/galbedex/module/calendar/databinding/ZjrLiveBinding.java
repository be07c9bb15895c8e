/*
 * Abstract typed holder for include_zjr_live's more view, list and text; the concrete binding
 * fills them through the protected constructor. Both inflate and bind use DataBindingUtil's
 * default component and name the layout explicitly, so each resolves the binding registered for
 * include_zjr_live.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * View holder for include_zjr_live: the year yi/ji block shown by ZjrMainView.
 */
public abstract class ZjrLiveBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View more;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvZjr;
    @NonNull
    public final android.widget.TextView tvZgjm;

    protected ZjrLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View more
        , androidx.recyclerview.widget.RecyclerView rvZjr
        , android.widget.TextView tvZgjm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
        this.rvZjr = rvZjr;
        this.tvZgjm = tvZgjm;
    }

    @NonNull
    public static ZjrLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through ViewDataBinding's inflateInternal with the default component; with
        // attachToRoot true the result is added to root.
        return (ZjrLiveBinding) inflateInternal(inflater, com.galbedex.module.calendar.R.layout.include_zjr_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ZjrLiveBinding bind(@NonNull View view) {
        // Returns the binding of a view already inflated from include_zjr_live, using the default
        // component.
        return (ZjrLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.galbedex.module.calendar.R.layout.include_zjr_live);
    }
}
