/*
 * Holds typed references to the four views of the dialog_main_exit_ad layout, the container frame,
 * the card and the dismiss and exit texts, and supplies static factories that inflate that layout
 * or attach to a view already inflated from it. Every inflateView overload ends in the
 * four-argument one, which calls inflateInternal with the layout id and casts the result. Both
 * bindView overloads end in bind with the same id. Overloads without a component argument pass
 * DataBindingUtil's default component. The constructor is protected, so instances come only
 * through a concrete subclass that these factories return.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class DialogMainExitAdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView dismissText;
    @NonNull
    public final android.widget.TextView exitText;
    protected DialogMainExitAdBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView dismissText
        , android.widget.TextView exitText
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it; the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.dismissText = dismissText;
        this.exitText = exitText;
    }

    //static methods
    @Deprecated
    @NonNull
    public static DialogMainExitAdBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false the view comes back detached, and no parent
        // layout params are applied to it.
        return inflateView(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogMainExitAdBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogMainExitAdBinding) inflateInternal(inflater, R.layout.dialog_main_exit_ad, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMainExitAdBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMainExitAdBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DialogMainExitAdBinding bindView(@NonNull View view, @Nullable Object component) {
        return (DialogMainExitAdBinding)bind(component, view, R.layout.dialog_main_exit_ad);
    }

    public static DialogMainExitAdBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
