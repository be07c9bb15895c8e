/*
 * Gives typed access to the title text, recycler view and divider of the item_weather_24_hour
 * layout, and offers static ways to get a binding for it. inflateView creates the view tree from
 * that layout, and bindView wraps one that already exists. The short overloads supply
 * DataBindingUtil's default component and, where it is omitted, a null parent that is not
 * attached, then delegate to the deprecated overloads that call into ViewDataBinding.
 */
package com.galbedex.weather.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.weather.R;

public abstract class ItemWeather24HourBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes titleText, recyclerView and divider in that order, which differs from
   * the field order above. A subclass passes views by position, so it must follow this signature.
   */
  protected ItemWeather24HourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemWeather24HourBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeather24HourBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeather24HourBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeather24HourBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of item_weather_24_hour, and the returned binding is cast to this
    // type.
    return (ItemWeather24HourBinding)bind(bindingComponent, view, R.layout.item_weather_24_hour);
  }

  @Deprecated
  @NonNull
  public static ItemWeather24HourBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeather24HourBinding>inflateInternal(inflater, R.layout.item_weather_24_hour, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemWeather24HourBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeather24HourBinding>inflateInternal(inflater, R.layout.item_weather_24_hour, root, attachToRoot, bindingComponent);
  }
}
