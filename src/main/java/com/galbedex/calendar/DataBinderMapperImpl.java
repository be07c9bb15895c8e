/*
 * Turns inflated layout views into their binding objects for one app module and hands other
 * modules' layouts off to the mappers listed as dependencies. A layout resource id is first mapped
 * to a small local id from 1 to 25, and that id picks the binding class, but only after the root
 * view's tag matches the exact string expected for that layout. Nested lookup tables convert
 * binding variable ids to names and root tags back to layout resource ids. All tables are static,
 * filled once in static initializers and only read afterwards.
 */
package com.galbedex.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.databinding.FragmentMainFindNewBindingImpl;
import com.galbedex.calendar.databinding.FragmentMainSubFindBindingImpl;
import com.galbedex.calendar.databinding.ActivityMainBindingImpl;
import com.galbedex.calendar.databinding.CalendarBackViewBindingImpl;
import com.galbedex.calendar.databinding.FragmentMainTotalWeatherBindingImpl;
import com.galbedex.calendar.databinding.ActivityPermissionReadBindingImpl;
import com.galbedex.calendar.databinding.FragmentMeNew2BindingImpl;
import com.galbedex.calendar.databinding.ActivityRemindWholeBindingImpl;
import com.galbedex.calendar.databinding.ActivityShoppingListBinding;
import com.galbedex.calendar.databinding.IncludeLayoutMeCardBinding;
import com.galbedex.calendar.databinding.DialogHuajieBinding;
import com.galbedex.calendar.databinding.MainFragmentBindingImpl;
import com.galbedex.calendar.databinding.DialogMainExitAdBindingImpl;
import com.galbedex.calendar.databinding.IncludeMainHomeTopBindingImpl;
import com.galbedex.calendar.databinding.FragmentHomeNewBindingImpl;
import com.galbedex.calendar.databinding.JryzItemBindingImpl;
import com.galbedex.calendar.databinding.HomeRvCalendarFragmentBindingImpl;
import com.galbedex.calendar.databinding.IncludeMeAdBindingImpl;
import com.galbedex.calendar.databinding.FragmentHomeShopType2ItemBinding;
import com.galbedex.calendar.databinding.IncludeWuxingClothBinding;
import com.galbedex.calendar.databinding.FragmentMainCalendarBinding;
import com.galbedex.calendar.databinding.ItemMainJrzyBinding;
import com.galbedex.calendar.databinding.FragmentMainFindBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding runtime's questions about this module's layouts: which binding class
 * fits a view, which layout a tag names and which name a variable id has. Every method returns
 * null or 0 for layouts it does not know, so the runtime can go on to the mappers from
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run densely from 1 to 25 and zero is never used, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads that 0 as "not this module's layout". A
   * new layout needs the next free number, a put in the static block below, a switch case and an
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPERMISSIONITEM = 3;

  private static final int LAYOUT_ACTIVITYPERMISSIONREAD = 4;

  private static final int LAYOUT_ACTIVITYREMINDWHOLE = 5;

  private static final int LAYOUT_ACTIVITYSHOPPINGLIST = 6;

  private static final int LAYOUT_DIALOGHUAJIE = 7;

  private static final int LAYOUT_DIALOGMAINEXITAD = 8;

  private static final int LAYOUT_FRAGMENTHOMENEW = 9;

  private static final int LAYOUT_FRAGMENTHOMERVCALENDAR = 10;

  private static final int LAYOUT_FRAGMENTHOMESHOPTYPE2ITEM = 11;

  private static final int LAYOUT_FRAGMENTMAINCALENDAR = 12;

  private static final int LAYOUT_FRAGMENTMAINFIND = 13;

  private static final int LAYOUT_FRAGMENTMAINFINDNEW = 14;

  private static final int LAYOUT_FRAGMENTMAINSUBFIND = 15;

  private static final int LAYOUT_FRAGMENTMAINTABSECONDED = 16;

  private static final int LAYOUT_FRAGMENTMAINTOTALWEATHER = 17;

  private static final int LAYOUT_FRAGMENTMENEW2 = 18;

  private static final int LAYOUT_INCLUDELAYOUTMECARD = 19;

  private static final int LAYOUT_INCLUDEMAINHOMETOP = 20;

  private static final int LAYOUT_INCLUDEMAINHOMETOP2 = 21;

  private static final int LAYOUT_INCLUDEMAINNATIVEINFO = 22;

  private static final int LAYOUT_INCLUDEMEAD = 23;

  private static final int LAYOUT_INCLUDEWUXINGCLOTH = 24;

  private static final int LAYOUT_ITEMMAINJRZY = 25;

  /**
   * Maps R.layout resource ids, which are large and sparse, to the dense local ids above so
   * getDataBinder can switch on a small int; the initial capacity of 25 equals the number of puts
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs one layout resource with its local id; a layout missing here makes
    // getDataBinder return null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_item, LAYOUT_ACTIVITYPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_read, LAYOUT_ACTIVITYPERMISSIONREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_whole, LAYOUT_ACTIVITYREMINDWHOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_list, LAYOUT_ACTIVITYSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_huajie, LAYOUT_DIALOGHUAJIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_exit_ad, LAYOUT_DIALOGMAINEXITAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_rv_calendar, LAYOUT_FRAGMENTHOMERVCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_shop_type2_item, LAYOUT_FRAGMENTHOMESHOPTYPE2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_calendar, LAYOUT_FRAGMENTMAINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_find, LAYOUT_FRAGMENTMAINFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_find_new, LAYOUT_FRAGMENTMAINFINDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_sub_find, LAYOUT_FRAGMENTMAINSUBFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab_seconded, LAYOUT_FRAGMENTMAINTABSECONDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_total_weather, LAYOUT_FRAGMENTMAINTOTALWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_new_2, LAYOUT_FRAGMENTMENEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_me_card, LAYOUT_INCLUDELAYOUTMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_home_top, LAYOUT_INCLUDEMAINHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_home_top2, LAYOUT_INCLUDEMAINHOMETOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_native_info, LAYOUT_INCLUDEMAINNATIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_me_ad, LAYOUT_INCLUDEMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wuxing_cloth, LAYOUT_INCLUDEWUXINGCLOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_jrzy, LAYOUT_ITEMMAINJRZY);
  }

  /**
   * Returns a fresh list of nine mappers on each call, one per library or module whose layouts
   * this mapper does not handle; the capacity of 9 equals the number of adds, and order follows
   * insertion.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Covers the base adapters of the data binding library itself, so its variable ids are known
    // even though this module declares only two.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fhs.rv_lib.DataBinderMapperImpl());
    result.add(new com.galbedex.base.DataBinderMapperImpl());
    result.add(new com.galbedex.module.calendar.DataBinderMapperImpl());
    result.add(new com.galbedex.module.fortune.DataBinderMapperImpl());
    result.add(new com.galbedex.module.me.DataBinderMapperImpl());
    result.add(new com.galbedex.module.test.DataBinderMapperImpl());
    result.add(new com.galbedex.weather.DataBinderMapperImpl());
    result.add(new com.jaldalin.lib.oceanengine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up a binding variable id in the two-entry table, so 0 gives "_all" and 1 gives "data";
   * SparseArray.get returns null for any other id rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves a single-root layout: the resource id is converted to a local id, the view's tag is
   * checked against the one string accepted for that layout, and the matching binding class is
   * built from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout from another module the lookup yields the default 0, so the whole block is
    // skipped and null is returned, leaving the view to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign view without a
      // tag does not trigger the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0" and throws
      // IllegalArgumentException naming the layout and the tag it got otherwise. For example,
      // R.layout.activity_main maps to 2, the tag "layout/activity_main_0" matches, and an
      // ActivityMainBindingImpl is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if("layout/activity_fragment_container_0".equals(tag)) {
            // The binding class here comes from the switch and need not match the layout name:
            // activity_fragment_container yields FragmentContainerBindingImpl, and
            // activity_permission_item below yields PermissionItemBindingImpl.
            return new com.galbedex.calendar.databinding.FragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONITEM: {
          if("layout/activity_permission_item_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.PermissionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONREAD: {
          if("layout/activity_permission_read_0".equals(tag)) {
            return new ActivityPermissionReadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDWHOLE: {
          if("layout/activity_remind_whole_0".equals(tag)) {
            return new ActivityRemindWholeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_whole is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGLIST: {
          if("layout/activity_shopping_list_0".equals(tag)) {
            // Some layouts, such as this one, construct a class without the Impl suffix; the
            // switch calls it with the same two arguments as the others.
            return new ActivityShoppingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHUAJIE: {
          if("layout/dialog_huajie_0".equals(tag)) {
            return new DialogHuajieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_huajie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINEXITAD: {
          if("layout/dialog_main_exit_ad_0".equals(tag)) {
            return new DialogMainExitAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_exit_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERVCALENDAR: {
          if("layout/fragment_home_rv_calendar_0".equals(tag)) {
            return new HomeRvCalendarFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_rv_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESHOPTYPE2ITEM: {
          if("layout/fragment_home_shop_type2_item_0".equals(tag)) {
            return new FragmentHomeShopType2ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_shop_type2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCALENDAR: {
          if("layout/fragment_main_calendar_0".equals(tag)) {
            return new FragmentMainCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFIND: {
          if("layout/fragment_main_find_0".equals(tag)) {
            return new FragmentMainFindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFINDNEW: {
          if("layout/fragment_main_find_new_0".equals(tag)) {
            return new FragmentMainFindNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_find_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSUBFIND: {
          if("layout/fragment_main_sub_find_0".equals(tag)) {
            return new FragmentMainSubFindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_sub_find is invalid. Received: " + tag);
        }
        // The layout fragment_main_tab_seconded is bound through CalendarBackViewBindingImpl, so a
        // change to that class affects views inflated from this layout.
        case  LAYOUT_FRAGMENTMAINTABSECONDED: {
          if("layout/fragment_main_tab_seconded_0".equals(tag)) {
            return new CalendarBackViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_tab_seconded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTOTALWEATHER: {
          if("layout/fragment_main_total_weather_0".equals(tag)) {
            return new FragmentMainTotalWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_total_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEW2: {
          if("layout/fragment_me_new_2_0".equals(tag)) {
            return new FragmentMeNew2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTMECARD: {
          if("layout/include_layout_me_card_0".equals(tag)) {
            return new IncludeLayoutMeCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_me_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINHOMETOP: {
          if("layout/include_main_home_top_0".equals(tag)) {
            return new IncludeMainHomeTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_main_home_top is invalid. Received: " + tag);
        }
        // Here include_main_home_top2 is bound to MainFragmentBindingImpl, and the next case binds
        // include_main_native_info to JryzItemBindingImpl; the class names do not follow the
        // layout names.
        case  LAYOUT_INCLUDEMAINHOMETOP2: {
          if("layout/include_main_home_top2_0".equals(tag)) {
            return new MainFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_main_home_top2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINNATIVEINFO: {
          if("layout/include_main_native_info_0".equals(tag)) {
            return new JryzItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_main_native_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMEAD: {
          if("layout/include_me_ad_0".equals(tag)) {
            return new IncludeMeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_me_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWUXINGCLOTH: {
          if("layout/include_wuxing_cloth_0".equals(tag)) {
            return new IncludeWuxingClothBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_wuxing_cloth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINJRZY: {
          if("layout/item_main_jrzy_0".equals(tag)) {
            return new ItemMainJrzyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_jrzy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known local
    // id has a case that either returns or throws.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id through InnerLayoutIdLookup; null and
   * unknown tags both give 0, which callers treat as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers and returns null for a missing key, so the null check below is
    // needed to avoid a NullPointerException when unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array gives null at
   * once; for a known layout the first view must carry a tag or a RuntimeException is thrown. The
   * switch has no cases, so every call that gets past the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local lookup as the single-view method, so foreign layouts skip
    // the tag check and fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views in the array are not
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the names of binding variables by id for convertBrIdToString. As a nested static class
   * it is initialized only on first access, so the table is built when a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below; ids outside 0 and 1 are absent and read as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Reverse table from root view tag to layout resource id for getLayoutId, with 25 entries, one
   * per layout in INTERNAL_LAYOUT_ID_LOOKUP. Its keys must equal the strings tested in
   * getDataBinder, or a tag accepted there would map to 0 here. Like InnerBrLookup it is filled on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0"; for example
      // "layout/activity_main_0" maps back to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into local id 2.
      sKeys.put("layout/activity_fragment_container_0", com.galbedex.calendar.R.layout.activity_fragment_container);
      sKeys.put("layout/activity_main_0", com.galbedex.calendar.R.layout.activity_main);
      sKeys.put("layout/activity_permission_item_0", com.galbedex.calendar.R.layout.activity_permission_item);
      sKeys.put("layout/activity_permission_read_0", com.galbedex.calendar.R.layout.activity_permission_read);
      sKeys.put("layout/activity_remind_whole_0", com.galbedex.calendar.R.layout.activity_remind_whole);
      sKeys.put("layout/activity_shopping_list_0", com.galbedex.calendar.R.layout.activity_shopping_list);
      sKeys.put("layout/dialog_huajie_0", com.galbedex.calendar.R.layout.dialog_huajie);
      sKeys.put("layout/dialog_main_exit_ad_0", com.galbedex.calendar.R.layout.dialog_main_exit_ad);
      sKeys.put("layout/fragment_home_new_0", com.galbedex.calendar.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_home_rv_calendar_0", com.galbedex.calendar.R.layout.fragment_home_rv_calendar);
      sKeys.put("layout/fragment_home_shop_type2_item_0", com.galbedex.calendar.R.layout.fragment_home_shop_type2_item);
      sKeys.put("layout/fragment_main_calendar_0", com.galbedex.calendar.R.layout.fragment_main_calendar);
      sKeys.put("layout/fragment_main_find_0", com.galbedex.calendar.R.layout.fragment_main_find);
      sKeys.put("layout/fragment_main_find_new_0", com.galbedex.calendar.R.layout.fragment_main_find_new);
      sKeys.put("layout/fragment_main_sub_find_0", com.galbedex.calendar.R.layout.fragment_main_sub_find);
      sKeys.put("layout/fragment_main_tab_seconded_0", com.galbedex.calendar.R.layout.fragment_main_tab_seconded);
      sKeys.put("layout/fragment_main_total_weather_0", com.galbedex.calendar.R.layout.fragment_main_total_weather);
      sKeys.put("layout/fragment_me_new_2_0", com.galbedex.calendar.R.layout.fragment_me_new_2);
      sKeys.put("layout/include_layout_me_card_0", com.galbedex.calendar.R.layout.include_layout_me_card);
      sKeys.put("layout/include_main_home_top_0", com.galbedex.calendar.R.layout.include_main_home_top);
      sKeys.put("layout/include_main_home_top2_0", com.galbedex.calendar.R.layout.include_main_home_top2);
      sKeys.put("layout/include_main_native_info_0", com.galbedex.calendar.R.layout.include_main_native_info);
      sKeys.put("layout/include_me_ad_0", com.galbedex.calendar.R.layout.include_me_ad);
      sKeys.put("layout/include_wuxing_cloth_0", com.galbedex.calendar.R.layout.include_wuxing_cloth);
      sKeys.put("layout/item_main_jrzy_0", com.galbedex.calendar.R.layout.item_main_jrzy);
    }
  }
}
