/*
 * Turns a layout resource id plus its inflated root view into the matching generated binding
 * object for this module's 25 layouts. getDataBinder first maps the resource id to a local
 * constant from 1 to 25 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * equals the exact "layout/<name>_0" string for that layout, and constructs the binding class.
 * getLayoutId runs the reverse direction, from tag string to resource id, through the lazily built
 * InnerLayoutIdLookup. convertBrIdToString names variable ids via InnerBrLookup, and
 * collectDependencies lists four more mappers from other modules.
 */
package com.galbedex.module.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.calendar.databinding.ActivityBacklogEditBinding;
import com.galbedex.module.calendar.databinding.ActivityCalendarLockBindingImpl;
import com.galbedex.module.calendar.databinding.ActivityBacklogListBinding;
import com.galbedex.module.calendar.databinding.ActivityBeautyImageDetailBinding;
import com.galbedex.module.calendar.databinding.ActivityBeautyImageListBinding;
import com.galbedex.module.calendar.databinding.ActivityBirthdayEditBinding;
import com.galbedex.module.calendar.databinding.ActivityBirthdayTotalBinding;
import com.galbedex.module.calendar.databinding.ActivityCalendarLockBakBinding;
import com.galbedex.module.calendar.databinding.ActivityCalendarModernBindingImpl;
import com.galbedex.module.calendar.databinding.ActivityCalendarScBinding;
import com.galbedex.module.calendar.databinding.ActivityFestivalTotalBinding;
import com.galbedex.module.calendar.databinding.ActivityHolidayDetail2Binding;
import com.galbedex.module.calendar.databinding.ActivityMyScheduleBinding;
import com.galbedex.module.calendar.databinding.ActivityScheduleEditBinding;
import com.galbedex.module.calendar.databinding.DialogScheduleRemindEditBinding;
import com.galbedex.module.calendar.databinding.FragmentBeautyDetailItemBinding;
import com.galbedex.module.calendar.databinding.FragmentBirthItem1Binding;
import com.galbedex.module.calendar.databinding.FragmentBirthdayListBinding;
import com.galbedex.module.calendar.databinding.FragmentBirthdayList1Binding;
import com.galbedex.module.calendar.databinding.FragmentMyScheduleBinding;
import com.galbedex.module.calendar.databinding.FragmentScheduleTimeSelectorBindingImpl;
import com.galbedex.module.calendar.databinding.FragmentYellowCalendar2BindingImpl;
import com.galbedex.module.calendar.databinding.IncludeScheduleEditItemBinding;
import com.galbedex.module.calendar.databinding.ZjrLiveBindingImpl;
import com.galbedex.module.calendar.databinding.ItemCalendarScYijiBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key;
   * getDataBinder treats 0 as "not a layout of this module". Local ids must stay unique and
   * positive.
   */
  private static final int LAYOUT_ACTIVITYBACKLOGEDIT = 1;

  private static final int LAYOUT_ACTIVITYBACKLOGLIST = 2;

  private static final int LAYOUT_ACTIVITYBEAUTYIMAGEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBEAUTYIMAGELIST = 4;

  private static final int LAYOUT_ACTIVITYBIRTHDAYEDIT = 5;

  private static final int LAYOUT_ACTIVITYBIRTHDAYTOTAL = 6;

  private static final int LAYOUT_ACTIVITYCALENDARLOCK = 7;

  private static final int LAYOUT_ACTIVITYCALENDARLOCKBAK = 8;

  private static final int LAYOUT_ACTIVITYCALENDARMODERN = 9;

  private static final int LAYOUT_ACTIVITYCALENDARSC = 10;

  private static final int LAYOUT_ACTIVITYFESTIVALTOTAL = 11;

  private static final int LAYOUT_ACTIVITYHOLIDAYDETAIL2 = 12;

  private static final int LAYOUT_ACTIVITYMYSCHEDULE = 13;

  private static final int LAYOUT_ACTIVITYSCHEDULEEDIT = 14;

  private static final int LAYOUT_DIALOGSCHEDULEREMINDEDIT = 15;

  private static final int LAYOUT_FRAGMENTBEAUTYDETAILITEM = 16;

  private static final int LAYOUT_FRAGMENTBIRTHITEM1 = 17;

  private static final int LAYOUT_FRAGMENTBIRTHDAYLIST = 18;

  private static final int LAYOUT_FRAGMENTBIRTHDAYLIST1 = 19;

  private static final int LAYOUT_FRAGMENTMYSCHEDULE = 20;

  private static final int LAYOUT_FRAGMENTSCHEDULETIMESELECTOR = 21;

  private static final int LAYOUT_FRAGMENTYELLOWCALENDAR2 = 22;

  private static final int LAYOUT_INCLUDESCHEDULEEDITITEM = 23;

  private static final int LAYOUT_INCLUDEZJRLIVE = 24;

  /**
   * Last local id; the value 25 matches the initial capacities of both lookup tables, which are
   * sizing hints only.
   */
  private static final int LAYOUT_ITEMCALENDARSCYIJI = 25;

  // Maps layout resource ids to the local ids used in getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Every layout needs an entry here and a case in the switch. If this entry is missing, get
    // returns 0 and getDataBinder returns null even though a case exists. If the case is missing
    // instead, the tag check still runs, but the method falls out of the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backlog_edit, LAYOUT_ACTIVITYBACKLOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backlog_list, LAYOUT_ACTIVITYBACKLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty_image_detail, LAYOUT_ACTIVITYBEAUTYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty_image_list, LAYOUT_ACTIVITYBEAUTYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday_edit, LAYOUT_ACTIVITYBIRTHDAYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday_total, LAYOUT_ACTIVITYBIRTHDAYTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_lock, LAYOUT_ACTIVITYCALENDARLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_lock_bak, LAYOUT_ACTIVITYCALENDARLOCKBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_modern, LAYOUT_ACTIVITYCALENDARMODERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_sc, LAYOUT_ACTIVITYCALENDARSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_festival_total, LAYOUT_ACTIVITYFESTIVALTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holiday_detail_2, LAYOUT_ACTIVITYHOLIDAYDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_schedule, LAYOUT_ACTIVITYMYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_edit, LAYOUT_ACTIVITYSCHEDULEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_schedule_remind_edit, LAYOUT_DIALOGSCHEDULEREMINDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beauty_detail_item, LAYOUT_FRAGMENTBEAUTYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birth_item_1, LAYOUT_FRAGMENTBIRTHITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birthday_list, LAYOUT_FRAGMENTBIRTHDAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birthday_list1, LAYOUT_FRAGMENTBIRTHDAYLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_schedule, LAYOUT_FRAGMENTMYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_time_selector, LAYOUT_FRAGMENTSCHEDULETIMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yellow_calendar_2, LAYOUT_FRAGMENTYELLOWCALENDAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_schedule_edit_item, LAYOUT_INCLUDESCHEDULEEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_zjr_live, LAYOUT_INCLUDEZJRLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_sc_yiji, LAYOUT_ITEMCALENDARSCYIJI);
  }

  /**
   * Single-root binding factory: returns null for layouts this module does not know, throws for a
   * known layout whose root tag is missing or wrong, and otherwise returns a new binding built on
   * the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_my_schedule maps to 13 and reaches the LAYOUT_ACTIVITYMYSCHEDULE
    // case. A resource id from another module yields 0 and skips straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A missing tag on a known layout is an error rather than a null result, so callers do not
      // silently get no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, so a null-safe check is not
      // needed and a tag of any non-String type also fails the check and reaches the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKLOGEDIT: {
          // The string must match the InnerLayoutIdLookup key for the same layout exactly,
          // including the "_0" suffix. Renaming a layout means changing the resource name, this
          // literal, the error text and that key together.
          if ("layout/activity_backlog_edit_0".equals(tag)) {
            return new ActivityBacklogEditBinding(component, view);
          }
          // Reached when the layout id is known but the root carries another layout's tag, for
          // example a view inflated from a different file passed with this id.
          throw new IllegalArgumentException("The tag for activity_backlog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKLOGLIST: {
          if ("layout/activity_backlog_list_0".equals(tag)) {
            return new ActivityBacklogListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backlog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTYIMAGEDETAIL: {
          if ("layout/activity_beauty_image_detail_0".equals(tag)) {
            return new ActivityBeautyImageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTYIMAGELIST: {
          if ("layout/activity_beauty_image_list_0".equals(tag)) {
            return new ActivityBeautyImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAYEDIT: {
          if ("layout/activity_birthday_edit_0".equals(tag)) {
            return new ActivityBirthdayEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAYTOTAL: {
          if ("layout/activity_birthday_total_0".equals(tag)) {
            return new ActivityBirthdayTotalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARLOCK: {
          if ("layout/activity_calendar_lock_0".equals(tag)) {
            // For this layout, and for activity_calendar_modern, fragment_schedule_time_selector,
            // fragment_yellow_calendar_2 and include_zjr_live, the constructed class is an Impl
            // type. The imports and these constructor calls must name the same classes.
            return new ActivityCalendarLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARLOCKBAK: {
          if ("layout/activity_calendar_lock_bak_0".equals(tag)) {
            return new ActivityCalendarLockBakBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_lock_bak is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARMODERN: {
          if ("layout/activity_calendar_modern_0".equals(tag)) {
            return new ActivityCalendarModernBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_modern is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARSC: {
          if ("layout/activity_calendar_sc_0".equals(tag)) {
            return new ActivityCalendarScBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_sc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFESTIVALTOTAL: {
          if ("layout/activity_festival_total_0".equals(tag)) {
            return new ActivityFestivalTotalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_festival_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOLIDAYDETAIL2: {
          if ("layout/activity_holiday_detail_2_0".equals(tag)) {
            return new ActivityHolidayDetail2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_holiday_detail_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCHEDULE: {
          if ("layout/activity_my_schedule_0".equals(tag)) {
            return new ActivityMyScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEEDIT: {
          if ("layout/activity_schedule_edit_0".equals(tag)) {
            return new ActivityScheduleEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCHEDULEREMINDEDIT: {
          if ("layout/dialog_schedule_remind_edit_0".equals(tag)) {
            return new DialogScheduleRemindEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_schedule_remind_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTYDETAILITEM: {
          if ("layout/fragment_beauty_detail_item_0".equals(tag)) {
            return new FragmentBeautyDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHITEM1: {
          if ("layout/fragment_birth_item_1_0".equals(tag)) {
            return new FragmentBirthItem1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birth_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDAYLIST: {
          if ("layout/fragment_birthday_list_0".equals(tag)) {
            return new FragmentBirthdayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDAYLIST1: {
          if ("layout/fragment_birthday_list1_0".equals(tag)) {
            return new FragmentBirthdayList1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday_list1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSCHEDULE: {
          if ("layout/fragment_my_schedule_0".equals(tag)) {
            return new FragmentMyScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULETIMESELECTOR: {
          if ("layout/fragment_schedule_time_selector_0".equals(tag)) {
            return new FragmentScheduleTimeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_time_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYELLOWCALENDAR2: {
          if ("layout/fragment_yellow_calendar_2_0".equals(tag)) {
            return new FragmentYellowCalendar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yellow_calendar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESCHEDULEEDITITEM: {
          if ("layout/include_schedule_edit_item_0".equals(tag)) {
            return new IncludeScheduleEditItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_schedule_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEZJRLIVE: {
          if ("layout/include_zjr_live_0".equals(tag)) {
            // The layout is include_zjr_live, but the class built is ZjrLiveBindingImpl, so the
            // class name cannot be derived from the layout name here.
            return new ZjrLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_zjr_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARSCYIJI: {
          if ("layout/item_calendar_sc_yiji_0".equals(tag)) {
            // Final case. A new layout is added by giving it a new constant, a lookup entry, a
            // case like this one and an InnerLayoutIdLookup key.
            return new ItemCalendarScYijiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_sc_yiji is invalid. Received: " + tag);
        }
      }
    }
    // Result for any resource id absent from INTERNAL_LAYOUT_ID_LOOKUP; callers get null, not an
    // exception.
    return null;
  }

  /**
   * Multi-root variant of the factory, taking an array of root views for one layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other roots in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout the method either throws on a null tag
      // above or falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts and for known layouts with a non-null first-view tag alike.
    return null;
  }

  /**
   * Maps a root-view tag string to its layout resource id, using 0 as the not-found value for both
   * a null tag and an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap accepts a null key and would just return null, but
    // returning 0 early keeps the result a primitive.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what triggers its static initializer, so the 25-entry
    // map is built on first tag lookup, not when this mapper class loads. Example:
    // "layout/activity_calendar_sc_0" gives R.layout.activity_calendar_sc; "layout/unknown_0"
    // gives null, returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer; unboxing a null directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Only 0 and 1 are known, and any other id returns null because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 1 yields "data" and 0 yields "_all"; 7 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding new instances of the other modules' generated
   * mappers, which the data binding library can consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; adding a dependency past that only grows
    // the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper for the data binding library's own base adapters; the remaining three come from other
    // project modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fhs.rv_lib.DataBinderMapperImpl());
    result.add(new com.galbedex.base.DataBinderMapperImpl());
    result.add(new com.jaldalin.lib.oceanengine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled on first use by convertBrIdToString. Its keys are the same
   * numbers as BR.ALL and BR.data.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all" here, while the matching BR constant is spelled ALL, so the strings
      // are not derived from the field names.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string a case compares
   * against, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's
   * local constant.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys must be unique. A duplicate put would overwrite the earlier entry, leaving one tag
      // resolving to the wrong layout.
      sKeys.put("layout/activity_backlog_edit_0", R.layout.activity_backlog_edit);
      sKeys.put("layout/activity_backlog_list_0", R.layout.activity_backlog_list);
      sKeys.put("layout/activity_beauty_image_detail_0", R.layout.activity_beauty_image_detail);
      sKeys.put("layout/activity_beauty_image_list_0", R.layout.activity_beauty_image_list);
      sKeys.put("layout/activity_birthday_edit_0", R.layout.activity_birthday_edit);
      sKeys.put("layout/activity_birthday_total_0", R.layout.activity_birthday_total);
      sKeys.put("layout/activity_calendar_lock_0", R.layout.activity_calendar_lock);
      sKeys.put("layout/activity_calendar_lock_bak_0", R.layout.activity_calendar_lock_bak);
      sKeys.put("layout/activity_calendar_modern_0", R.layout.activity_calendar_modern);
      sKeys.put("layout/activity_calendar_sc_0", R.layout.activity_calendar_sc);
      sKeys.put("layout/activity_festival_total_0", R.layout.activity_festival_total);
      sKeys.put("layout/activity_holiday_detail_2_0", R.layout.activity_holiday_detail_2);
      sKeys.put("layout/activity_my_schedule_0", R.layout.activity_my_schedule);
      sKeys.put("layout/activity_schedule_edit_0", R.layout.activity_schedule_edit);
      sKeys.put("layout/dialog_schedule_remind_edit_0", R.layout.dialog_schedule_remind_edit);
      sKeys.put("layout/fragment_beauty_detail_item_0", R.layout.fragment_beauty_detail_item);
      sKeys.put("layout/fragment_birth_item_1_0", R.layout.fragment_birth_item_1);
      sKeys.put("layout/fragment_birthday_list_0", R.layout.fragment_birthday_list);
      sKeys.put("layout/fragment_birthday_list1_0", R.layout.fragment_birthday_list1);
      sKeys.put("layout/fragment_my_schedule_0", R.layout.fragment_my_schedule);
      sKeys.put("layout/fragment_schedule_time_selector_0", R.layout.fragment_schedule_time_selector);
      sKeys.put("layout/fragment_yellow_calendar_2_0", R.layout.fragment_yellow_calendar_2);
      sKeys.put("layout/include_schedule_edit_item_0", R.layout.include_schedule_edit_item);
      sKeys.put("layout/include_zjr_live_0", R.layout.include_zjr_live);
      // The map holds 25 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added
      // there without a key here still binds, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/item_calendar_sc_yiji_0", R.layout.item_calendar_sc_yiji);
    }
  }
}
