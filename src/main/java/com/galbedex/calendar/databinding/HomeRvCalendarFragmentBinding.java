/*
 * Declares the typed view fields for the fragment_home_rv_calendar layout and static entry points
 * that inflate or bind that layout. A subclass finds the views and passes them to the protected
 * constructor in a fixed order. Each field is then set once and never reassigned. Every inflate
 * and bind overload without a component ends up in the matching deprecated overload with the
 * default component.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.galbedex.base.views.widget.ncalendar.calendar.MonthCalendar;
import com.galbedex.base.views.widget.ncalendar.calendar.WeekCalendar;
import com.galbedex.calendar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The fields are final and marked non-null, so each view must be found when the subclass builds
 * the binding.
 */
public abstract class HomeRvCalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatusBar;
    @NonNull
    public final MagicIndicator jiriIndicator;

    @NonNull
    public final LinearLayout jiriLayout;

    @NonNull
    public final AppBarLayout mainAppBar;

    @NonNull
    public final Toolbar mainToolBar;

    @NonNull
    public final WeekCalendar mainWeekCalendar;

    @NonNull
    public final MonthCalendar mainMonthCalendar;

    @NonNull
    public final RecyclerView dateSchedulingRv;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The argument order must match the order the subclass passes its slots in; swapping two
     * arguments of the same type would compile but attach the wrong view.
     */
    protected HomeRvCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivStatusBar
        , MagicIndicator jiriIndicator
        , LinearLayout jiriLayout
        , AppBarLayout mainAppBar
        , Toolbar mainToolBar
        , WeekCalendar mainWeekCalendar
        , MonthCalendar mainMonthCalendar
        , RecyclerView dateSchedulingRv
        , ImageView ivRefresh
        , View statusBarView
        , MagicIndicator tabIndicator
        , ViewPager viewPager
    ) {
        // The local field count tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatusBar = ivStatusBar;
        this.jiriIndicator = jiriIndicator;
        this.jiriLayout = jiriLayout;
        this.mainAppBar = mainAppBar;
        this.mainToolBar = mainToolBar;
        this.mainWeekCalendar = mainWeekCalendar;
        this.mainMonthCalendar = mainMonthCalendar;
        this.dateSchedulingRv = dateSchedulingRv;
        this.ivRefresh = ivRefresh;
        this.statusBarView = statusBarView;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeRvCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRvCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeRvCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_home_rv_calendar and returns its binding; the
        // cast fails if that layout maps to another binding class.
        return (HomeRvCalendarFragmentBinding)inflateInternal(inflater, R.layout.fragment_home_rv_calendar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeRvCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is not attached and gets no parent layout
        // parameters.
        return (HomeRvCalendarFragmentBinding)inflateInternal(inflater, R.layout.fragment_home_rv_calendar, null, false, component);
    }

    public static HomeRvCalendarFragmentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeRvCalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view of another layout would not yield this class, and the cast would fail.
        return (HomeRvCalendarFragmentBinding)bind(component, view, R.layout.fragment_home_rv_calendar);
    }
}
