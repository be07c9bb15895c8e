/*
 * Holds typed references to the thirty views of the include_main_home_top layout, which
 * FragmentHomeNewBinding reaches as includeDate and homeTopInclude, and supplies factories that
 * inflate that layout or attach to a view already built from it. The protected constructor takes
 * the views in the same ASCII-alphabetical order as the field declarations and stores each one
 * once; no field here is an alias. Every inflateView overload ends in inflateInternal with the
 * include_main_home_top id and every bindView overload in bind. DataBindingUtil's default
 * component is used when no component is passed.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class IncludeMainHomeTopBinding extends ViewDataBinding {
    @NonNull
    public final com.galbedex.base.views.widget.CalendarGuideView calendarGuideView;
    @NonNull
    public final android.widget.TextView dateItemBazi;
    @NonNull
    public final android.widget.TextView dateItemGongli;
    @NonNull
    public final android.widget.TextView dateItemJi;
    @NonNull
    public final android.widget.LinearLayout dateItemJiLayout;
    @NonNull
    public final android.widget.TextView dateItemWeekDay;
    @NonNull
    public final android.widget.TextView dateItemWeekNum;
    @NonNull
    public final android.widget.TextView dateItemYi;
    @NonNull
    public final android.widget.LinearLayout dateItemYiLayout;
    @NonNull
    public final android.widget.LinearLayout dateLayout;
    @NonNull
    public final android.widget.ImageView day1Iv;
    @NonNull
    public final android.widget.ImageView day2Iv;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout holidayFlex;
    @NonNull
    public final android.widget.TextView jieqiTv;
    /**
     * A LinearLayout inside this included layout, distinct from the ConstraintLayout named
     * llCalendar in FragmentHomeNewBinding.
     */
    @NonNull
    public final android.widget.LinearLayout llCalendar;
    @NonNull
    public final android.widget.ImageView monthIv;
    /**
     * A separate ImageView from monthIv; the two are filled from different ids, month_iv_tab and
     * month_iv.
     */
    @NonNull
    public final android.widget.ImageView monthIvTab;
    /**
     * This is a RecyclerView, and the concrete subclass fills it from the view with id
     * owner_ad_layout; no id in the layout matches the field's own name.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ownerAdContainer;
    @NonNull
    public final android.widget.LinearLayout ownerCalendarLayout;
    @NonNull
    public final android.widget.TextView tempBetween;
    @NonNull
    public final android.widget.TextView tempCity;
    @NonNull
    public final android.widget.ImageView tempIc;
    @NonNull
    public final android.widget.TextView templeture;
    /**
     * The layout root: the concrete subclass takes it from slot 0 of the mapped views, so
     * getRoot() returns this same RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tvFo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout weatherLayout;
    @NonNull
    public final android.widget.LinearLayout weatherLoading;
    @NonNull
    public final android.widget.TextView weatherLoadingTv;
    @NonNull
    public final android.widget.FrameLayout weekHolidayLayout;
    @NonNull
    public final android.widget.LinearLayout weekInfoLayout;
    /**
     * The concrete subclass passes its mapped views in exactly this order. Many neighbours are
     * TextViews or LinearLayouts, so reordering either list would compile and silently misassign
     * views.
     */
    protected IncludeMainHomeTopBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.galbedex.base.views.widget.CalendarGuideView calendarGuideView
        , android.widget.TextView dateItemBazi
        , android.widget.TextView dateItemGongli
        , android.widget.TextView dateItemJi
        , android.widget.LinearLayout dateItemJiLayout
        , android.widget.TextView dateItemWeekDay
        , android.widget.TextView dateItemWeekNum
        , android.widget.TextView dateItemYi
        , android.widget.LinearLayout dateItemYiLayout
        , android.widget.LinearLayout dateLayout
        , android.widget.ImageView day1Iv
        , android.widget.ImageView day2Iv
        , com.google.android.flexbox.FlexboxLayout holidayFlex
        , android.widget.TextView jieqiTv
        , android.widget.LinearLayout llCalendar
        , android.widget.ImageView monthIv
        , android.widget.ImageView monthIvTab
        , androidx.recyclerview.widget.RecyclerView ownerAdContainer
        , android.widget.LinearLayout ownerCalendarLayout
        , android.widget.TextView tempBetween
        , android.widget.TextView tempCity
        , android.widget.ImageView tempIc
        , android.widget.TextView templeture
        , android.widget.RelativeLayout topLayout
        , com.google.android.flexbox.FlexboxLayout tvFo
        , androidx.constraintlayout.widget.ConstraintLayout weatherLayout
        , android.widget.LinearLayout weatherLoading
        , android.widget.TextView weatherLoadingTv
        , android.widget.FrameLayout weekHolidayLayout
        , android.widget.LinearLayout weekInfoLayout
    ) {
        // The concrete subclass passes 0 here because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarGuideView = calendarGuideView;
        this.dateItemBazi = dateItemBazi;
        this.dateItemGongli = dateItemGongli;
        this.dateItemJi = dateItemJi;
        this.dateItemJiLayout = dateItemJiLayout;
        this.dateItemWeekDay = dateItemWeekDay;
        this.dateItemWeekNum = dateItemWeekNum;
        this.dateItemYi = dateItemYi;
        this.dateItemYiLayout = dateItemYiLayout;
        this.dateLayout = dateLayout;
        this.day1Iv = day1Iv;
        this.day2Iv = day2Iv;
        this.holidayFlex = holidayFlex;
        this.jieqiTv = jieqiTv;
        this.llCalendar = llCalendar;
        this.monthIv = monthIv;
        this.monthIvTab = monthIvTab;
        this.ownerAdContainer = ownerAdContainer;
        this.ownerCalendarLayout = ownerCalendarLayout;
        this.tempBetween = tempBetween;
        this.tempCity = tempCity;
        this.tempIc = tempIc;
        this.templeture = templeture;
        this.topLayout = topLayout;
        this.tvFo = tvFo;
        this.weatherLayout = weatherLayout;
        this.weatherLoading = weatherLoading;
        this.weatherLoadingTv = weatherLoadingTv;
        this.weekHolidayLayout = weekHolidayLayout;
        this.weekInfoLayout = weekInfoLayout;
    }

    //static methods
    @Deprecated
    @NonNull
    public static IncludeMainHomeTopBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // returned root to a parent itself.
        return inflateView(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static IncludeMainHomeTopBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding built for include_main_home_top extending this class.
        return (IncludeMainHomeTopBinding) inflateInternal(inflater, R.layout.include_main_home_top, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeMainHomeTopBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeMainHomeTopBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static IncludeMainHomeTopBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view should come from include_main_home_top; bind uses the layout id to pick the
        // binding class.
        return (IncludeMainHomeTopBinding)bind(component, view, R.layout.include_main_home_top);
    }

    public static IncludeMainHomeTopBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
