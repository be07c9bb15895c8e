/*
 * Gives typed access to the views of the schedule time selector layout: start and end tab views
 * with their lines and containers, five SmWheelView wheels, a week text and a content frame.
 * Static inflate and bind overloads use the default component when none is passed and forward to
 * ViewDataBinding's helpers with R.layout.fragment_schedule_time_selector. The helpers return the
 * concrete subclass, whose constructor sets every final field once.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.calendar.R;
import com.galbedex.module.calendar.widget.SmWheelView;

public abstract class FragmentScheduleTimeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final SmWheelView dayWheel;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final View endTimeLine;

  @NonNull
  public final TextView endTimeTab;

  @NonNull
  public final SmWheelView hourWheel;

  @NonNull
  public final SmWheelView minWheel;

  @NonNull
  public final SmWheelView monthWheel;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final View startTimeLine;

  @NonNull
  public final TextView startTimeTab;

  @NonNull
  public final FrameLayout timeContentLayout;

  @NonNull
  public final LinearLayout timeTabLayout;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final SmWheelView yearWheel;

  /**
   * Fields are assigned in parameter order, and callers must pass the views in exactly that order.
   * Several views share a type (five SmWheelView, three LinearLayout, three TextView, two View),
   * so a swapped pair would still compile.
   */
  protected FragmentScheduleTimeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmWheelView dayWheel, LinearLayout endTimeLayout, View endTimeLine,
      TextView endTimeTab, SmWheelView hourWheel, SmWheelView minWheel, SmWheelView monthWheel,
      LinearLayout startTimeLayout, View startTimeLine, TextView startTimeTab,
      FrameLayout timeContentLayout, LinearLayout timeTabLayout, TextView weekTv,
      SmWheelView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayWheel = dayWheel;
    this.endTimeLayout = endTimeLayout;
    this.endTimeLine = endTimeLine;
    this.endTimeTab = endTimeTab;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
    this.monthWheel = monthWheel;
    this.startTimeLayout = startTimeLayout;
    this.startTimeLine = startTimeLine;
    this.startTimeTab = startTimeTab;
    this.timeContentLayout = timeContentLayout;
    this.timeTabLayout = timeTabLayout;
    this.weekTv = weekTv;
    this.yearWheel = yearWheel;
  }

  @NonNull
  public static FragmentScheduleTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set, and the next overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches only if attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<FragmentScheduleTimeSelectorBinding>inflateInternal(inflater, R.layout.fragment_schedule_time_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller has to add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentScheduleTimeSelectorBinding>inflateInternal(inflater, R.layout.fragment_schedule_time_selector, null, false, component);
  }

  public static FragmentScheduleTimeSelectorBinding bind(@NonNull View view) {
    // Forwards with the default component; the result carries no NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleTimeSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_schedule_time_selector inflation.
    return (FragmentScheduleTimeSelectorBinding)bind(component, view, R.layout.fragment_schedule_time_selector);
  }
}
