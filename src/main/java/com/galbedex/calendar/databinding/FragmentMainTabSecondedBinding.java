/*
 * Abstract holder that exposes four views of fragment_main_tab_seconded as public final fields,
 * set once by the protected constructor that a concrete subclass calls. The static inflate and
 * bind go through the default DataBindingComponent and cast the library's result to this type.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * View holder for fragment_main_tab_seconded (the almanac tab); CalendarBackViewBindingImpl binds it.
 */
public abstract class FragmentMainTabSecondedBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galbedex.base.views.widget.CalendarBackView calendarBackView;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields the
     * subclass tracks.
     */
    protected FragmentMainTabSecondedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galbedex.base.views.widget.CalendarBackView calendarBackView
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.view.View statusBar
        , androidx.viewpager.widget.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarBackView = calendarBackView;
        this.magicIndicator = magicIndicator;
        this.statusBar = statusBar;
        this.vp = vp;
    }

    @NonNull
    public static FragmentMainTabSecondedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only lends layout params. The cast holds only if the
        // layout's generated binding extends this class.
        return (FragmentMainTabSecondedBinding) inflateInternal(inflater, com.galbedex.calendar.R.layout.fragment_main_tab_seconded, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainTabSecondedBinding bind(@NonNull View view) {
        // The view must be the root of this layout.
        return (FragmentMainTabSecondedBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.galbedex.calendar.R.layout.fragment_main_tab_seconded);
    }
}
