package com.welsatec.calfun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The app module's mapper: resolves the app's layouts that have a binding class in the build to
 * that class, checking the root tag "layout/NAME_0". Layouts it does not know get null and are
 * left to the modules' mappers (see androidx.databinding.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBACKLOGEDIT = 1;

  private static final int LAYOUT_ACTIVITYBACKLOGLIST = 2;

  private static final int LAYOUT_ACTIVITYBIRTHDAYEDIT = 3;

  private static final int LAYOUT_ACTIVITYBIRTHDAYTOTAL = 4;

  private static final int LAYOUT_ACTIVITYFESTIVALTOTAL = 5;

  private static final int LAYOUT_ACTIVITYHOLIDAYDETAIL2 = 6;

  private static final int LAYOUT_ACTIVITYMYSCHEDULE = 7;

  private static final int LAYOUT_ACTIVITYREMINDWHOLE = 8;

  private static final int LAYOUT_ACTIVITYSCHEDULEEDIT = 9;

  private static final int LAYOUT_FRAGMENTBASELIST2 = 10;

  private static final int LAYOUT_FRAGMENTBIRTHDAYLIST = 11;

  private static final int LAYOUT_FRAGMENTMENEW2 = 12;

  private static final int LAYOUT_FRAGMENTSCHEDULETIMESELECTOR = 13;

  private static final int LAYOUT_INCLUDEMEAD = 14;

  private static final int LAYOUT_FRAGMENTHOMENEW = 101;

  private static final int LAYOUT_INCLUDEMAINHOMETOP = 102;

  private static final int LAYOUT_INCLUDEMAINHOMETOP2 = 103;

  private static final int LAYOUT_INCLUDEMAINNATIVEINFO = 104;

  private static final int LAYOUT_INCLUDEWUXINGCLOTH = 105;

  private static final int LAYOUT_INCLUDEZJRLIVE = 106;

  private static final int LAYOUT_FRAGMENTMAINTABSECONDED = 107;

  private static final int LAYOUT_FRAGMENTHOMERVCALENDAR = 108;

  private static final int LAYOUT_FRAGMENTINTERCATIONAD = 109;

  private static final int LAYOUT_ACTIVITYSHOPPINGLIST = 110;

  private static final int LAYOUT_FRAGMENTHOMESHOPTYPE2ITEM = 111;

  private static final int LAYOUT_ACTIVITYBEAUTYIMAGELIST = 112;

  private static final int LAYOUT_ACTIVITYBEAUTYIMAGEDETAIL = 113;
  private static final int LAYOUT_ACTIVITYCALENDARLOCK = 114;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_backlog_edit, LAYOUT_ACTIVITYBACKLOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_backlog_list, LAYOUT_ACTIVITYBACKLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_birthday_edit, LAYOUT_ACTIVITYBIRTHDAYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_birthday_total, LAYOUT_ACTIVITYBIRTHDAYTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_festival_total, LAYOUT_ACTIVITYFESTIVALTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_holiday_detail_2, LAYOUT_ACTIVITYHOLIDAYDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_my_schedule, LAYOUT_ACTIVITYMYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.activity_remind_whole, LAYOUT_ACTIVITYREMINDWHOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_schedule_edit, LAYOUT_ACTIVITYSCHEDULEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.base.R.layout.fragment_base_list_2, LAYOUT_FRAGMENTBASELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.fragment_birthday_list, LAYOUT_FRAGMENTBIRTHDAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.fragment_me_new_2, LAYOUT_FRAGMENTMENEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.fragment_schedule_time_selector, LAYOUT_FRAGMENTSCHEDULETIMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.include_me_ad, LAYOUT_INCLUDEMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.include_main_home_top, LAYOUT_INCLUDEMAINHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.include_main_home_top2, LAYOUT_INCLUDEMAINHOMETOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.include_main_native_info, LAYOUT_INCLUDEMAINNATIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.include_wuxing_cloth, LAYOUT_INCLUDEWUXINGCLOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.include_zjr_live, LAYOUT_INCLUDEZJRLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.fragment_main_tab_seconded, LAYOUT_FRAGMENTMAINTABSECONDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.fragment_home_rv_calendar, LAYOUT_FRAGMENTHOMERVCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.base.R.layout.fragment_intercation_ad, LAYOUT_FRAGMENTINTERCATIONAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.activity_shopping_list, LAYOUT_ACTIVITYSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.calendar.R.layout.fragment_home_shop_type2_item, LAYOUT_FRAGMENTHOMESHOPTYPE2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_beauty_image_list, LAYOUT_ACTIVITYBEAUTYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_beauty_image_detail, LAYOUT_ACTIVITYBEAUTYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galbedex.module.calendar.R.layout.activity_calendar_lock, LAYOUT_ACTIVITYCALENDARLOCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKLOGEDIT: {
          if ("layout/activity_backlog_edit_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityBacklogEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backlog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKLOGLIST: {
          if ("layout/activity_backlog_list_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityBacklogListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backlog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAYEDIT: {
          if ("layout/activity_birthday_edit_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityBirthdayEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAYTOTAL: {
          if ("layout/activity_birthday_total_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityBirthdayTotalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFESTIVALTOTAL: {
          if ("layout/activity_festival_total_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityFestivalTotalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_festival_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOLIDAYDETAIL2: {
          if ("layout/activity_holiday_detail_2_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityHolidayDetail2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_holiday_detail_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCHEDULE: {
          if ("layout/activity_my_schedule_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityMyScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDWHOLE: {
          if ("layout/activity_remind_whole_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.ActivityRemindWholeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_whole is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEEDIT: {
          if ("layout/activity_schedule_edit_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityScheduleEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELIST2: {
          if ("layout/fragment_base_list_2_0".equals(tag)) {
            return new com.galbedex.base.databinding.FragmentBaseList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDAYLIST: {
          if ("layout/fragment_birthday_list_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.FragmentBirthdayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEW2: {
          if ("layout/fragment_me_new_2_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.FragmentMeNew2Binding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULETIMESELECTOR: {
          if ("layout/fragment_schedule_time_selector_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.FragmentScheduleTimeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_time_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMEAD: {
          if ("layout/include_me_ad_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.IncludeMeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_me_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.MainFragmentBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINHOMETOP: {
          if ("layout/include_main_home_top_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.IncludeMainHomeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_home_top is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINHOMETOP2: {
          if ("layout/include_main_home_top2_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_home_top2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINNATIVEINFO: {
          if ("layout/include_main_native_info_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.JryzItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_native_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWUXINGCLOTH: {
          if ("layout/include_wuxing_cloth_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.IncludeWuxingClothBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wuxing_cloth is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEZJRLIVE: {
          if ("layout/include_zjr_live_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ZjrLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_zjr_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTABSECONDED: {
          if ("layout/fragment_main_tab_seconded_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.CalendarBackViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_tab_seconded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERCATIONAD: {
          if ("layout/fragment_intercation_ad_0".equals(tag)) {
            return new com.galbedex.base.databinding.FragmentIntercationAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intercation_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARLOCK: {
          if ("layout/activity_calendar_lock_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityCalendarLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERVCALENDAR: {
          if ("layout/fragment_home_rv_calendar_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.HomeRvCalendarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_rv_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGLIST: {
          if ("layout/activity_shopping_list_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.ActivityShoppingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESHOPTYPE2ITEM: {
          if ("layout/fragment_home_shop_type2_item_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.FragmentHomeShopType2ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_shop_type2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTYIMAGELIST: {
          if ("layout/activity_beauty_image_list_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityBeautyImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTYIMAGEDETAIL: {
          if ("layout/activity_beauty_image_detail_0".equals(tag)) {
            return new com.galbedex.module.calendar.databinding.ActivityBeautyImageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_image_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_backlog_edit_0", com.galbedex.module.calendar.R.layout.activity_backlog_edit);
      sKeys.put("layout/activity_backlog_list_0", com.galbedex.module.calendar.R.layout.activity_backlog_list);
      sKeys.put("layout/activity_birthday_edit_0", com.galbedex.module.calendar.R.layout.activity_birthday_edit);
      sKeys.put("layout/activity_birthday_total_0", com.galbedex.module.calendar.R.layout.activity_birthday_total);
      sKeys.put("layout/activity_festival_total_0", com.galbedex.module.calendar.R.layout.activity_festival_total);
      sKeys.put("layout/activity_holiday_detail_2_0", com.galbedex.module.calendar.R.layout.activity_holiday_detail_2);
      sKeys.put("layout/activity_my_schedule_0", com.galbedex.module.calendar.R.layout.activity_my_schedule);
      sKeys.put("layout/activity_remind_whole_0", com.galbedex.calendar.R.layout.activity_remind_whole);
      sKeys.put("layout/activity_schedule_edit_0", com.galbedex.module.calendar.R.layout.activity_schedule_edit);
      sKeys.put("layout/fragment_base_list_2_0", com.galbedex.base.R.layout.fragment_base_list_2);
      sKeys.put("layout/fragment_birthday_list_0", com.galbedex.module.calendar.R.layout.fragment_birthday_list);
      sKeys.put("layout/fragment_me_new_2_0", com.galbedex.calendar.R.layout.fragment_me_new_2);
      sKeys.put("layout/fragment_schedule_time_selector_0", com.galbedex.module.calendar.R.layout.fragment_schedule_time_selector);
      sKeys.put("layout/include_me_ad_0", com.galbedex.calendar.R.layout.include_me_ad);
      sKeys.put("layout/fragment_home_new_0", com.galbedex.calendar.R.layout.fragment_home_new);
      sKeys.put("layout/include_main_home_top_0", com.galbedex.calendar.R.layout.include_main_home_top);
      sKeys.put("layout/include_main_home_top2_0", com.galbedex.calendar.R.layout.include_main_home_top2);
      sKeys.put("layout/include_main_native_info_0", com.galbedex.calendar.R.layout.include_main_native_info);
      sKeys.put("layout/include_wuxing_cloth_0", com.galbedex.calendar.R.layout.include_wuxing_cloth);
      sKeys.put("layout/include_zjr_live_0", com.galbedex.module.calendar.R.layout.include_zjr_live);
      sKeys.put("layout/fragment_main_tab_seconded_0", com.galbedex.calendar.R.layout.fragment_main_tab_seconded);
      sKeys.put("layout/fragment_home_rv_calendar_0", com.galbedex.calendar.R.layout.fragment_home_rv_calendar);
      sKeys.put("layout/fragment_intercation_ad_0", com.galbedex.base.R.layout.fragment_intercation_ad);
      sKeys.put("layout/activity_shopping_list_0", com.galbedex.calendar.R.layout.activity_shopping_list);
      sKeys.put("layout/fragment_home_shop_type2_item_0", com.galbedex.calendar.R.layout.fragment_home_shop_type2_item);
      sKeys.put("layout/activity_beauty_image_list_0", com.galbedex.module.calendar.R.layout.activity_beauty_image_list);
      sKeys.put("layout/activity_beauty_image_detail_0", com.galbedex.module.calendar.R.layout.activity_beauty_image_detail);
      sKeys.put("layout/activity_calendar_lock_0", com.galbedex.module.calendar.R.layout.activity_calendar_lock);
    }
  }
}
