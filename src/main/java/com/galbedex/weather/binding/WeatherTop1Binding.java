/*
 * Gives typed access to the root linear layout, toolbar title, toolbar list and refresh image of
 * the include_weather_top_1 layout, and offers static ways to obtain the binding. inflateView
 * builds the tree from the layout, and bindView wraps an existing one. The short overloads supply
 * DataBindingUtil's default component and, for the one-argument form, a null parent with no
 * attach, then go through the deprecated overloads to ViewDataBinding.
 */
package com.galbedex.weather.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.weather.R;

public abstract class WeatherTop1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView mainWeatherVpToolBarTitle;

  @NonNull
  public final RecyclerView mainWeatherVpToolRv;

  @NonNull
  public final ImageView weatherRefresh;

  /**
   * Arguments are positional, in this order rather than alphabetical. The Impl passes bindings[0],
   * [2], [3] and [1] to match its id table, where weather_refresh is slot 1.
   */
  protected WeatherTop1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView mainWeatherVpToolBarTitle, RecyclerView mainWeatherVpToolRv,
      ImageView weatherRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.mainWeatherVpToolBarTitle = mainWeatherVpToolBarTitle;
    this.mainWeatherVpToolRv = mainWeatherVpToolRv;
    this.weatherRefresh = weatherRefresh;
  }

  @NonNull
  public static WeatherTop1Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherTop1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherTop1Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherTop1Binding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of include_weather_top_1, and the binding found for it is cast to
    // this type.
    return (WeatherTop1Binding)bind(bindingComponent, view, R.layout.include_weather_top_1);
  }

  @Deprecated
  @NonNull
  public static WeatherTop1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WeatherTop1Binding>inflateInternal(inflater, R.layout.include_weather_top_1, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WeatherTop1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WeatherTop1Binding>inflateInternal(inflater, R.layout.include_weather_top_1, root, attachToRoot, bindingComponent);
  }
}
