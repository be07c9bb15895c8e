/*
 * Gives typed access to the three views of the include_weather_loading layout (a default
 * background image, the root constraint layout and a status bar background view) and offers static
 * ways to obtain the binding. inflateView builds the tree from the layout, and bindView wraps an
 * existing one. The overloads without a component pass DataBindingUtil's default, and the
 * one-argument inflateView uses no parent and does not attach; all of them then reach the
 * deprecated overloads that call ViewDataBinding.
 */
package com.galbedex.weather.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

public abstract class WeatherLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView defaultBg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusBarBg;

  /**
   * Arguments are taken by position in this order. The Impl passes the root as rootLayout and the
   * two mapped views as defaultBg and statusBarBg.
   */
  protected WeatherLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView defaultBg, ConstraintLayout rootLayout, View statusBarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultBg = defaultBg;
    this.rootLayout = rootLayout;
    this.statusBarBg = statusBarBg;
  }

  @NonNull
  public static WeatherLoadingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherLoadingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherLoadingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherLoadingBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WeatherLoadingBinding)bind(bindingComponent, view, R.layout.include_weather_loading);
  }

  @Deprecated
  @NonNull
  public static WeatherLoadingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WeatherLoadingBinding>inflateInternal(inflater, R.layout.include_weather_loading, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WeatherLoadingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WeatherLoadingBinding>inflateInternal(inflater, R.layout.include_weather_loading, root, attachToRoot, bindingComponent);
  }
}
