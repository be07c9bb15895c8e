/*
 * Exposes the views of the second yellow calendar layout: seven plain View dividers, an app bar,
 * two RecyclerViews and three container views. Static inflate and bind overloads use
 * DataBindingUtil's default component when none is given and end in ViewDataBinding's helpers with
 * R.layout.fragment_yellow_calendar_2. The helpers return the concrete subclass, which passes
 * every view to the constructor once.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galbedex.module.calendar.R;

public abstract class FragmentYellowCalendar2Binding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View informationDivider1;

  @NonNull
  public final View informationDivider2;

  @NonNull
  public final View informationDivider3;

  @NonNull
  public final View informationDivider4;

  @NonNull
  public final View informationDivider5;

  @NonNull
  public final View informationDivider6;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView explainRv;

  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final View idContainerLine;

  @NonNull
  public final RecyclerView yellowActivityRv;

  /**
   * All arguments are stored one-to-one in parameter order. Eight parameters share the View type
   * (seven dividers and idContainerLine), so only the caller's position keeps each one in the
   * right field; a swap would still compile.
   */
  protected FragmentYellowCalendar2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View topDivider, View informationDivider1, View informationDivider2,
      View informationDivider3, View informationDivider4, View informationDivider5,
      View informationDivider6, FrameLayout adContainer, AppBarLayout appBarLayout,
      RecyclerView explainRv, FrameLayout idContainer, View idContainerLine,
      RecyclerView yellowActivityRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.informationDivider1 = informationDivider1;
    this.informationDivider2 = informationDivider2;
    this.informationDivider3 = informationDivider3;
    this.informationDivider4 = informationDivider4;
    this.informationDivider5 = informationDivider5;
    this.informationDivider6 = informationDivider6;
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.explainRv = explainRv;
    this.idContainer = idContainer;
    this.idContainerLine = idContainerLine;
    this.yellowActivityRv = yellowActivityRv;
  }

  @NonNull
  public static FragmentYellowCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and leaves the view
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYellowCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYellowCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaches only when attachToRoot is true, and returns the
    // binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentYellowCalendar2Binding>inflateInternal(inflater, R.layout.fragment_yellow_calendar_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentYellowCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the caller must add getRoot() to a view hierarchy.
    return ViewDataBinding.<FragmentYellowCalendar2Binding>inflateInternal(inflater, R.layout.fragment_yellow_calendar_2, null, false, component);
  }

  public static FragmentYellowCalendar2Binding bind(@NonNull View view) {
    // Forwards with the default component; the result carries no NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYellowCalendar2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_yellow_calendar_2 inflation.
    return (FragmentYellowCalendar2Binding)bind(component, view, R.layout.fragment_yellow_calendar_2);
  }
}
