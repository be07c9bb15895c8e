/*
 * Maps this module's sixteen data-binding layouts to their generated binding classes for the
 * androidx data binding runtime. A layout resource id is first turned into a local number 1 to 16
 * through LAYOUT_ID_BY_VIEW_ID, the root view's tag is then checked against one expected
 * "layout/<name>_0" string, and only a matching tag yields a binding object. getLayoutId runs the
 * reverse lookup from tag to resource id, and convertBrIdToString names the two bindable ids.
 * Layouts not listed here return null, and collectDependencies supplies the mappers of four
 * libraries whose layouts the runtime can try instead.
 */
package com.galbedex.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.binding.ActivityCityManagerBinding;
import com.galbedex.weather.binding.ItemWeatherSunRaiseBinding;
import com.galbedex.weather.binding.ItemWeatherWeekBinding;
import com.galbedex.weather.binding.ActivityDangerousNotifyBindingImpl;
import com.galbedex.weather.binding.ItemWeatherYuzhanBinding;
import com.galbedex.weather.binding.ActivityYuZhanDetailBinding;
import com.galbedex.weather.binding.FragmentDangerousBinding;
import com.galbedex.weather.binding.FragmentWeatherDetailBinding;
import com.galbedex.weather.binding.FragmentWeatherTopContainerBinding;
import com.galbedex.weather.binding.WeatherDetailBindingImpl;
import com.galbedex.weather.binding.WeatherLoadingBindingImpl;
import com.galbedex.weather.binding.WeatherTop1BindingImpl;
import com.galbedex.weather.binding.ItemActivityDangerousNewsBindingImpl;
import com.galbedex.weather.binding.ItemWeather24HourBindingImpl;
import com.galbedex.weather.binding.ItemWeatherAdBinding;
import com.galbedex.weather.binding.ItemWeatherLiveNumBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static and filled once, so adding a layout means updating its constant, both
 * static blocks and the switch together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not this module's layout.
   */
  private static final int LAYOUT_ACTIVITYCITYMANAGER = 1;

  private static final int LAYOUT_ACTIVITYDANGEROUSNOTIFY = 2;

  private static final int LAYOUT_ACTIVITYYUZHANDETAIL = 3;

  private static final int LAYOUT_FRAGMENTDANGEROUS = 4;

  private static final int LAYOUT_FRAGMENTWEATHERDETAIL = 5;

  private static final int LAYOUT_FRAGMENTWEATHERTOPCONTAINER = 6;

  private static final int LAYOUT_INCLUDEWEATHERDETAIL = 7;

  private static final int LAYOUT_INCLUDEWEATHERLOADING = 8;

  private static final int LAYOUT_INCLUDEWEATHERTOP1 = 9;

  private static final int LAYOUT_ITEMACTIVITYDANGEROUSNEWS = 10;

  private static final int LAYOUT_ITEMWEATHER24HOUR = 11;

  private static final int LAYOUT_ITEMWEATHERAD = 12;

  private static final int LAYOUT_ITEMWEATHERLIVENUM = 13;

  private static final int LAYOUT_ITEMWEATHERSUNRAISE = 14;

  private static final int LAYOUT_ITEMWEATHERWEEK = 15;

  private static final int LAYOUT_ITEMWEATHERYUZHAN = 16;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants; sized for the sixteen entries
   * put below.
   */
  private static final SparseIntArray LAYOUT_ID_BY_VIEW_ID = new SparseIntArray(16);

  static {
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.activity_city_manager, LAYOUT_ACTIVITYCITYMANAGER);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.activity_dangerous_notify, LAYOUT_ACTIVITYDANGEROUSNOTIFY);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.activity_yu_zhan_detail, LAYOUT_ACTIVITYYUZHANDETAIL);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.fragment_dangerous, LAYOUT_FRAGMENTDANGEROUS);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.fragment_weather_detail, LAYOUT_FRAGMENTWEATHERDETAIL);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.fragment_weather_top_container, LAYOUT_FRAGMENTWEATHERTOPCONTAINER);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.include_weather_detail, LAYOUT_INCLUDEWEATHERDETAIL);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.include_weather_loading, LAYOUT_INCLUDEWEATHERLOADING);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.include_weather_top_1, LAYOUT_INCLUDEWEATHERTOP1);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_activity_dangerous_news, LAYOUT_ITEMACTIVITYDANGEROUSNEWS);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_weather_24_hour, LAYOUT_ITEMWEATHER24HOUR);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_weather_ad, LAYOUT_ITEMWEATHERAD);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_weather_live_num, LAYOUT_ITEMWEATHERLIVENUM);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_weather_sun_raise, LAYOUT_ITEMWEATHERSUNRAISE);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_weather_week, LAYOUT_ITEMWEATHERWEEK);
    LAYOUT_ID_BY_VIEW_ID.put(R.layout.item_weather_yuzhan, LAYOUT_ITEMWEATHERYUZHAN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four dependency mappers added; a fresh list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fhs.rv_lib.DataBinderMapperImpl());
    result.add(new com.galbedex.base.DataBinderMapperImpl());
    result.add(new com.jaldalin.lib.oceanengine.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Backed by SparseArray.get, so any id other than 0 or 1 yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_weather_week maps to 15; with the tag "layout/item_weather_week_0" on
    // the root view, case 15 returns a new ItemWeatherWeekBinding.
    int localizedLayoutId = LAYOUT_ID_BY_VIEW_ID.get(layoutId);
    // A layout id from another module maps to 0 and goes straight to the null return, with no tag
    // check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag cannot be matched against its expected string,
      // so this is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCITYMANAGER: {
          // Each case accepts exactly one tag string, the layout name followed by _0; any other
          // tag on a known layout, for example one ending in _1, reaches the
          // IllegalArgumentException.
          if ("layout/activity_city_manager_0".equals(tag)) {
            return new ActivityCityManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANGEROUSNOTIFY: {
          if ("layout/activity_dangerous_notify_0".equals(tag)) {
            // Six of the sixteen cases construct a class ending in Impl and the other ten
            // construct the named binding class directly, so renaming a binding class means
            // changing its case here.
            return new ActivityDangerousNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dangerous_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYUZHANDETAIL: {
          if ("layout/activity_yu_zhan_detail_0".equals(tag)) {
            return new ActivityYuZhanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yu_zhan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDANGEROUS: {
          if ("layout/fragment_dangerous_0".equals(tag)) {
            return new FragmentDangerousBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dangerous is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDETAIL: {
          if ("layout/fragment_weather_detail_0".equals(tag)) {
            return new FragmentWeatherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERTOPCONTAINER: {
          if ("layout/fragment_weather_top_container_0".equals(tag)) {
            return new FragmentWeatherTopContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_top_container is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWEATHERDETAIL: {
          if ("layout/include_weather_detail_0".equals(tag)) {
            // The include_ layouts map to binding classes whose names differ from the layout
            // names, so the tag string, not the class name, is what links them.
            return new WeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_weather_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWEATHERLOADING: {
          if ("layout/include_weather_loading_0".equals(tag)) {
            return new WeatherLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_weather_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWEATHERTOP1: {
          if ("layout/include_weather_top_1_0".equals(tag)) {
            return new WeatherTop1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_weather_top_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYDANGEROUSNEWS: {
          if ("layout/item_activity_dangerous_news_0".equals(tag)) {
            return new ItemActivityDangerousNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_dangerous_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHER24HOUR: {
          if ("layout/item_weather_24_hour_0".equals(tag)) {
            return new ItemWeather24HourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_24_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERAD: {
          if ("layout/item_weather_ad_0".equals(tag)) {
            return new ItemWeatherAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERLIVENUM: {
          if ("layout/item_weather_live_num_0".equals(tag)) {
            return new ItemWeatherLiveNumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_live_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERSUNRAISE: {
          if ("layout/item_weather_sun_raise_0".equals(tag)) {
            return new ItemWeatherSunRaiseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_sun_raise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERWEEK: {
          if ("layout/item_weather_week_0".equals(tag)) {
            return new ItemWeatherWeekBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERYUZHAN: {
          if ("layout/item_weather_yuzhan_0".equals(tag)) {
            return new ItemWeatherYuzhanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_yuzhan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not among the sixteen listed layouts, since every case
    // inside the switch either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_weather_ad_0" returns R.layout.item_weather_ad; a tag with any other
    // suffix is not in the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_VIEW_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; even for a listed layout, a non-null tag leads to
      // the null return, as no case here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names the two BR ids read by convertBrIdToString: 0 is _all and 1 is data.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * The same sixteen layouts keyed by their expected root tag, giving the resource id read by
   * getLayoutId; as a nested class, its table is built only when first read.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_city_manager_0", R.layout.activity_city_manager);
      sKeys.put("layout/activity_dangerous_notify_0", R.layout.activity_dangerous_notify);
      sKeys.put("layout/activity_yu_zhan_detail_0", R.layout.activity_yu_zhan_detail);
      sKeys.put("layout/fragment_dangerous_0", R.layout.fragment_dangerous);
      sKeys.put("layout/fragment_weather_detail_0", R.layout.fragment_weather_detail);
      sKeys.put("layout/fragment_weather_top_container_0", R.layout.fragment_weather_top_container);
      sKeys.put("layout/include_weather_detail_0", R.layout.include_weather_detail);
      sKeys.put("layout/include_weather_loading_0", R.layout.include_weather_loading);
      sKeys.put("layout/include_weather_top_1_0", R.layout.include_weather_top_1);
      sKeys.put("layout/item_activity_dangerous_news_0", R.layout.item_activity_dangerous_news);
      sKeys.put("layout/item_weather_24_hour_0", R.layout.item_weather_24_hour);
      sKeys.put("layout/item_weather_ad_0", R.layout.item_weather_ad);
      sKeys.put("layout/item_weather_live_num_0", R.layout.item_weather_live_num);
      sKeys.put("layout/item_weather_sun_raise_0", R.layout.item_weather_sun_raise);
      sKeys.put("layout/item_weather_week_0", R.layout.item_weather_week);
      sKeys.put("layout/item_weather_yuzhan_0", R.layout.item_weather_yuzhan);
    }
  }
}
