/*
 * Abstract binding for fragment_main_total_weather that exposes its views, including two included
 * layouts held as their own binding objects, plus static bind and inflate entry points. A subclass
 * resolves every view and passes them to the protected constructor, which only stores them in
 * final fields. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking forms. Those forms
 * pass R.layout.fragment_main_total_weather to the ViewDataBinding helpers and cast the result.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galbedex.calendar.R;
import com.galbedex.weather.binding.WeatherLoadingBinding;
import com.galbedex.weather.binding.WeatherTop1Binding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainTotalWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView backToWeather;

  @NonNull
  public final ConstraintLayout barLayout;

  /**
   * This is a nested binding rather than a View; reach its views through its own fields or its
   * getRoot().
   */
  @NonNull
  public final WeatherTop1Binding includeWeatherLoading;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsingLayout;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final View statusBarWeather;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final FrameLayout totalLayoutMain;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final ImageView weatherBg;

  @NonNull
  public final TextView weatherInfo;

  /**
   * Another nested binding for an included layout; the subclass forwards invalidation, lifecycle
   * owner and execution to it.
   */
  @NonNull
  public final WeatherLoadingBinding weatherTopBar;

  /**
   * _localFieldCount counts the observed objects; the subclass passes 2, one for each included
   * binding.
   */
  protected FragmentMainTotalWeatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView backToWeather,
      ConstraintLayout barLayout, WeatherTop1Binding includeWeatherLoading,
      FrameLayout container, CollapsingToolbarLayout mainCollapsingLayout, ImageView refreshIv,
      View statusBarWeather, MagicIndicator tabLayout, FrameLayout totalLayoutMain, ViewPager vp,
      ImageView weatherBg, TextView weatherInfo, WeatherLoadingBinding weatherTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backToWeather = backToWeather;
    this.barLayout = barLayout;
    this.includeWeatherLoading = includeWeatherLoading;
    this.container = container;
    this.mainCollapsingLayout = mainCollapsingLayout;
    this.refreshIv = refreshIv;
    this.statusBarWeather = statusBarWeather;
    this.tabLayout = tabLayout;
    this.totalLayoutMain = totalLayoutMain;
    this.vp = vp;
    this.weatherBg = weatherBg;
    this.weatherInfo = weatherInfo;
    this.weatherTopBar = weatherTopBar;
  }

  /**
   * Binds an existing view tree using the default component.
   */
  public static FragmentMainTotalWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTotalWeatherBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_main_total_weather.
    return (FragmentMainTotalWeatherBinding)bind(bindingComponent, view, R.layout.fragment_main_total_weather);
  }

  @NonNull
  public static FragmentMainTotalWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainTotalWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTotalWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The returned binding's getRoot() is the inflated tree, which is attached to root only when
    // attachToRoot is true.
    return (FragmentMainTotalWeatherBinding)inflateInternal(inflater, R.layout.fragment_main_total_weather, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMainTotalWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return (FragmentMainTotalWeatherBinding)inflateInternal(inflater, R.layout.fragment_main_total_weather, null, false, bindingComponent);
  }
}
