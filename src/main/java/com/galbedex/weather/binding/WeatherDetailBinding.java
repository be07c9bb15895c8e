/*
 * Holds final references to the forty-one views of the include_weather_detail layout, from the
 * refresh container and app bar down to the today and tomorrow forecast cards, the ad slots and
 * the lists, and offers static ways to obtain the binding. inflateView builds the tree from the
 * layout, while bindView wraps an existing one. The overloads without a binding component pass
 * DataBindingUtil's default one, and the one-argument inflateView uses no parent and does not
 * attach. Each path ends in the deprecated overloads, which defer to ViewDataBinding, and the
 * subclass fills every field once through the protected constructor.
 */
package com.galbedex.weather.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galbedex.base.views.widget.rv.AutoScrollRecyclerView;
import com.galbedex.module.weather.view.widget.AirCircleView;
import com.galbedex.weather.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ad1Iv;

  @NonNull
  public final FrameLayout ad1Layout;

  @NonNull
  public final ImageView ad2Iv;

  @NonNull
  public final FrameLayout ad2Layout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bodyFeelTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout currentAir;

  @NonNull
  public final AirCircleView currentAirCircle;

  @NonNull
  public final TextView currentAirTv;

  @NonNull
  public final CardView currentCard;

  @NonNull
  public final FrameLayout currentLayout;

  @NonNull
  public final TextView currentTempTv;

  @NonNull
  public final TextView currentWeather;

  /**
   * dangerousRv is typed as AutoScrollRecyclerView, so the view in the layout must be that class
   * or a subclass; otherwise the Impl's cast of bindings[9] fails.
   */
  @NonNull
  public final AutoScrollRecyclerView dangerousRv;

  @NonNull
  public final View imageHeightV;

  @NonNull
  public final View line;

  @NonNull
  public final View lineToday;

  @NonNull
  public final View lineTomorrow;

  @NonNull
  public final RecyclerView mainRv;

  /**
   * refreshLayout is the layout's root view. The Impl fills it from bindings[0] and clears its
   * tag.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView todayAirCard;

  @NonNull
  public final TextView todayAirTv;

  @NonNull
  public final TextView todayBetweenTemp;

  @NonNull
  public final TextView todayWeather;

  @NonNull
  public final ImageView todayWeatherIv;

  @NonNull
  public final CardView tomorrowAirCard;

  @NonNull
  public final TextView tomorrowAirTv;

  @NonNull
  public final TextView tomorrowBetweenTemp;

  @NonNull
  public final TextView tomorrowWeather;

  @NonNull
  public final ImageView tomorrowWeatherIv;

  @NonNull
  public final LinearLayout topGridLayout;

  @NonNull
  public final RecyclerView topGridRv;

  @NonNull
  public final CardView topTipCard;

  @NonNull
  public final FrameLayout topTipCardLayout;

  @NonNull
  public final TextView topTipTv;

  @NonNull
  public final TextView topTipTvTip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView windTv;

  /**
   * Parameters follow the alphabetical order of the field names rather than the order of views in
   * the layout, and the Impl passes its casts by position. Many parameters share the type
   * TextView, FrameLayout or View, so a misplaced argument still compiles but points a field at
   * the wrong view.
   */
  protected WeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ad1Iv, FrameLayout ad1Layout, ImageView ad2Iv, FrameLayout ad2Layout,
      FrameLayout adContainer, AppBarLayout appBar, TextView bodyFeelTv, View bottomLine,
      FrameLayout currentAir, AirCircleView currentAirCircle, TextView currentAirTv,
      CardView currentCard, FrameLayout currentLayout, TextView currentTempTv,
      TextView currentWeather, AutoScrollRecyclerView dangerousRv, View imageHeightV, View line,
      View lineToday, View lineTomorrow, RecyclerView mainRv, SmartRefreshLayout refreshLayout,
      CardView todayAirCard, TextView todayAirTv, TextView todayBetweenTemp, TextView todayWeather,
      ImageView todayWeatherIv, CardView tomorrowAirCard, TextView tomorrowAirTv,
      TextView tomorrowBetweenTemp, TextView tomorrowWeather, ImageView tomorrowWeatherIv,
      LinearLayout topGridLayout, RecyclerView topGridRv, CardView topTipCard,
      FrameLayout topTipCardLayout, TextView topTipTv, TextView topTipTvTip, TextView tv1,
      TextView tv2, TextView windTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad1Iv = ad1Iv;
    this.ad1Layout = ad1Layout;
    this.ad2Iv = ad2Iv;
    this.ad2Layout = ad2Layout;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.bodyFeelTv = bodyFeelTv;
    this.bottomLine = bottomLine;
    this.currentAir = currentAir;
    this.currentAirCircle = currentAirCircle;
    this.currentAirTv = currentAirTv;
    this.currentCard = currentCard;
    this.currentLayout = currentLayout;
    this.currentTempTv = currentTempTv;
    this.currentWeather = currentWeather;
    this.dangerousRv = dangerousRv;
    this.imageHeightV = imageHeightV;
    this.line = line;
    this.lineToday = lineToday;
    this.lineTomorrow = lineTomorrow;
    this.mainRv = mainRv;
    this.refreshLayout = refreshLayout;
    this.todayAirCard = todayAirCard;
    this.todayAirTv = todayAirTv;
    this.todayBetweenTemp = todayBetweenTemp;
    this.todayWeather = todayWeather;
    this.todayWeatherIv = todayWeatherIv;
    this.tomorrowAirCard = tomorrowAirCard;
    this.tomorrowAirTv = tomorrowAirTv;
    this.tomorrowBetweenTemp = tomorrowBetweenTemp;
    this.tomorrowWeather = tomorrowWeather;
    this.tomorrowWeatherIv = tomorrowWeatherIv;
    this.topGridLayout = topGridLayout;
    this.topGridRv = topGridRv;
    this.topTipCard = topTipCard;
    this.topTipCardLayout = topTipCardLayout;
    this.topTipTv = topTipTv;
    this.topTipTvTip = topTipTvTip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.windTv = windTv;
  }

  @NonNull
  public static WeatherDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated two-argument overload with the default component, which inflates
    // with a null parent and attachToRoot false.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets that parent supply layout params without
    // adding the view to it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherDetailBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of include_weather_detail, and the result is cast to
    // WeatherDetailBinding.
    return (WeatherDetailBinding)bind(bindingComponent, view, R.layout.include_weather_detail);
  }

  @Deprecated
  @NonNull
  public static WeatherDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WeatherDetailBinding>inflateInternal(inflater, R.layout.include_weather_detail, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WeatherDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates include_weather_detail through the given component and returns the
    // binding created for the new root.
    return ViewDataBinding.<WeatherDetailBinding>inflateInternal(inflater, R.layout.include_weather_detail, root, attachToRoot, bindingComponent);
  }
}
