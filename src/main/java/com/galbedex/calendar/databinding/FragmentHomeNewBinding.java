/*
 * Holds typed references to the views of the fragment_home_new layout and to the bindings of three
 * nested layouts, and supplies static factories that inflate that layout or bind a view already
 * inflated from it. The protected constructor copies each view argument into its matching public
 * final field. It then points a second set of alias fields at objects it already holds, so two or
 * three names can reach one object. Every inflateView overload ends in inflateInternal with the
 * fragment_home_new id and every bindView overload in bind; overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.LinearLayout collapsingBackground;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.LinearLayout dynamicBackground;
    @NonNull
    public final com.galbedex.base.views.widget.rv.AutoScrollRecyclerView escortedRecycler;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView jiriCancel;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator jiriIndicator;
    @NonNull
    public final android.widget.LinearLayout jiriLayout;
    @NonNull
    public final com.galbedex.base.views.widget.pull.LevelHeader levelHeader;
    /**
     * A ConstraintLayout, and not the same view as the LinearLayout named llCalendar inside the
     * included top layout reached through includeDate.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llCalendar;
    @NonNull
    public final LinearLayout llCalendarCollapsing;
    @NonNull
    public final LinearLayout llWeek;
    @NonNull
    public final android.widget.LinearLayout llZygj;
    @NonNull
    public final android.widget.LinearLayout mAdContainer;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mAppBarLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;
    @NonNull
    public final com.galbedex.base.views.widget.ncalendar.calendar.WeekCalendar mWeekCalendar;
    @NonNull
    public final com.galbedex.base.views.widget.ncalendar.calendar.MonthCalendar monthCalendarView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollview;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView toolbarModel;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout twinklingRefreshLayout;
    /**
     * Typed only as View, so callers get plain View methods such as visibility and layout params
     * without a cast.
     */
    @NonNull
    public final View statusBar;
    /**
     * zjrLiveInclude, includeDate and includeNativeInfo are bindings of nested layouts, not views.
     * Their views are reached through each binding's own fields, for example
     * includeDate.dateItemYi.
     */
    @NonNull
    public final HomeIncludeBinding zjrLiveInclude;
    @NonNull
    public final IncludeMainHomeTopBinding includeDate;
    @NonNull
    public final MainFragmentBinding includeNativeInfo;
    /** Names FragmentHomeNewBindingImpl and the home fragment use for the views above. */
    @NonNull
    public final LinearLayout weekLayout, bottomLayout;
    /**
     * The same object as includeDate, assigned at the end of the constructor; it is not a second
     * copy of the top layout.
     */
    @NonNull
    public final IncludeMainHomeTopBinding homeTopInclude;
    /**
     * nativeInfoInclude and topLayout2 both hold the one includeNativeInfo binding, so work done
     * through any of the three names acts on the same views.
     */
    @NonNull
    public final MainFragmentBinding nativeInfoInclude, topLayout2;
    /**
     * Holds the same indicator object as jiriIndicator.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;
    /**
     * The same ImageView as ivBg, so setting an image or click listener through either name
     * changes the one view.
     */
    @NonNull
    public final android.widget.ImageView menuIcon;
    @NonNull
    public final android.widget.TextView sunday;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    /**
     * Parameters are stored by position, and several neighbours share a type, for example the
     * LinearLayouts llCalendarCollapsing, llWeek and llZygj, or the run of TextViews from sunday
     * to textView5. A swapped argument in the subclass's super call therefore compiles and
     * silently puts views in the wrong fields.
     */
    protected FragmentHomeNewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.LinearLayout collapsingBackground
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.LinearLayout dynamicBackground
        , com.galbedex.base.views.widget.rv.AutoScrollRecyclerView escortedRecycler
        , android.widget.ImageView ivBg
        , android.widget.ImageView jiriCancel
        , net.lucode.hackware.magicindicator.MagicIndicator jiriIndicator
        , android.widget.LinearLayout jiriLayout
        , com.galbedex.base.views.widget.pull.LevelHeader levelHeader
        , androidx.constraintlayout.widget.ConstraintLayout llCalendar
        , LinearLayout llCalendarCollapsing
        , LinearLayout llWeek
        , android.widget.LinearLayout llZygj
        , android.widget.LinearLayout mAdContainer
        , com.google.android.material.appbar.AppBarLayout mAppBarLayout
        , androidx.appcompat.widget.Toolbar mToolbar
        , com.galbedex.base.views.widget.ncalendar.calendar.WeekCalendar mWeekCalendar
        , com.galbedex.base.views.widget.ncalendar.calendar.MonthCalendar monthCalendarView
        , androidx.core.widget.NestedScrollView scrollview
        , android.widget.TextView title
        , android.widget.ImageView toolbarModel
        , com.scwang.smart.refresh.layout.SmartRefreshLayout twinklingRefreshLayout
        , View statusBar
        , HomeIncludeBinding zjrLiveInclude
        , IncludeMainHomeTopBinding includeDate
        , MainFragmentBinding includeNativeInfo
        , android.widget.TextView sunday
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.collapsingBackground = collapsingBackground;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.dynamicBackground = dynamicBackground;
        this.escortedRecycler = escortedRecycler;
        this.ivBg = ivBg;
        this.jiriCancel = jiriCancel;
        this.jiriIndicator = jiriIndicator;
        this.jiriLayout = jiriLayout;
        this.levelHeader = levelHeader;
        this.llCalendar = llCalendar;
        this.llCalendarCollapsing = llCalendarCollapsing;
        this.llWeek = llWeek;
        this.llZygj = llZygj;
        this.mAdContainer = mAdContainer;
        this.mAppBarLayout = mAppBarLayout;
        this.mToolbar = mToolbar;
        this.mWeekCalendar = mWeekCalendar;
        this.monthCalendarView = monthCalendarView;
        this.scrollview = scrollview;
        this.title = title;
        this.toolbarModel = toolbarModel;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
        this.statusBar = statusBar;
        this.zjrLiveInclude = zjrLiveInclude;
        this.includeDate = includeDate;
        this.includeNativeInfo = includeNativeInfo;
        this.sunday = sunday;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        // The alias assignments reuse parameters already stored above, so each alias is the same
        // reference as its source field rather than a lookup by another id.
        this.weekLayout = llWeek;
        this.bottomLayout = llZygj;
        this.homeTopInclude = includeDate;
        // Chained assignment: topLayout2 receives includeNativeInfo and that value is then stored
        // in nativeInfoInclude.
        this.nativeInfoInclude = this.topLayout2 = includeNativeInfo;
        this.tabIndicator = jiriIndicator;
        this.menuIcon = ivBg;
    }

    //static methods
    @Deprecated
    @NonNull
    public static FragmentHomeNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateView(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_home_new and returns the binding made for it. The cast
        // relies on that binding being a subclass of this type.
        return (FragmentHomeNewBinding) inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeNewBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component is null unless DataBindingUtil.setDefaultComponent has been
        // called.
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentHomeNewBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view passed in should come from fragment_home_new; the layout id tells bind which
        // binding class to build for it.
        return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
    }

    public static FragmentHomeNewBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
