/*
 * Declares the content frame field and the static factories for fragment_weather_detail. The class
 * is abstract, so the binding work is left to a subclass. Each factory passes the layout id to the
 * library, which builds the concrete class for that layout. That class calls the protected
 * constructor with the FrameLayout it found.
 */
package com.galbedex.weather.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

/**
 * Views of fragment_weather_detail, one city page of the weather tab: the frame the page content
 * (include_weather_detail, inflated off the main thread) is added to.
 */
public abstract class WeatherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  protected WeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentLayout) {
    // _localFieldCount tells the base how many observable slots to reserve for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of fragment_weather_detail, or the library cannot map it to a
    // binding.
    return (WeatherFragmentBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.fragment_weather_detail);
  }

  @Deprecated
  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the new view is added to root. Either way the binding for the
    // inflated layout is returned.
    return ViewDataBinding.<WeatherFragmentBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.fragment_weather_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WeatherFragmentBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.fragment_weather_detail, null, false, bindingComponent);
  }
}
