/*
 * Maps layout resource ids of the fortune module to binding objects for the data binding runtime.
 * A static SparseIntArray turns a resource id into a small local constant, getDataBinder switches
 * on that constant and checks the root view's tag before building the binding, and getLayoutId
 * does the reverse lookup from tag string to resource id through a HashMap. Ids not found here
 * give null or 0, leaving them to the mappers listed in collectDependencies. The main table loads
 * when the class loads, while the nested holder classes load their tables only on first use of
 * getLayoutId or convertBrIdToString.
 */
package com.galbedex.module.fortune;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.databinding.ToolbarRecyclerBindingImpl;
import com.galbedex.module.fortune.databinding.ActivityAnimalYearDetailBindingImpl;
import com.galbedex.module.fortune.databinding.ActivityGpAddUserBindingImpl;
import com.galbedex.module.fortune.databinding.ActivityNewYearFortuneBindingImpl;
import com.galbedex.module.fortune.databinding.DialogAddObjectBindingImpl;
import com.galbedex.module.fortune.databinding.DialogBlessingEditBindingImpl;
import com.galbedex.module.fortune.databinding.DialogBlessingTipBindingImpl;
import com.galbedex.module.fortune.databinding.DialogBuddhaBindingImpl;
import com.galbedex.module.fortune.databinding.DialogEditBindingImpl;
import com.galbedex.module.fortune.databinding.DialogHuanYuanBindingImpl;
import com.galbedex.module.fortune.databinding.FragmentBlessingBindingImpl;
import com.galbedex.module.fortune.databinding.FragmentBlessingDetailBindingImpl;
import com.galbedex.module.fortune.databinding.FragmentMainFortuneBindingImpl;
import com.galbedex.module.fortune.databinding.FragmentSm6FortuneBindingImpl;
import com.galbedex.module.fortune.databinding.ItemAnimalYearBindingImpl;
import com.galbedex.module.fortune.databinding.ItemAnimalYearDetailBindingImpl;
import com.galbedex.module.fortune.databinding.ItemBlessingBindingImpl;
import com.galbedex.module.fortune.databinding.ItemBlessingTabBindingImpl;
import com.galbedex.module.fortune.databinding.ItemGpUserManagerBindingImpl;
import com.galbedex.module.fortune.databinding.ItemSm6FortuneRealBindingImpl;
import com.galbedex.module.fortune.databinding.ItemSm6FortuneReal2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the fortune module's layouts to their binding classes and delegates any other layout to
 * the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for a missing key, and getDataBinder
   * reads 0 as a layout outside this module. Each constant must be unique and have exactly one
   * case in the switch.
   */
  private static final int LAYOUT_ACTIVITYANIMALYEAR = 1;

  private static final int LAYOUT_ACTIVITYANIMALYEARDETAIL = 2;

  private static final int LAYOUT_ACTIVITYGPADDUSER = 3;

  private static final int LAYOUT_ACTIVITYNEWYEARFORTUNE = 4;

  private static final int LAYOUT_DIALOGADDOBJECT = 5;

  private static final int LAYOUT_DIALOGBLESSINGEDIT = 6;

  private static final int LAYOUT_DIALOGBLESSINGTIP = 7;

  private static final int LAYOUT_DIALOGBUDDHA = 8;

  private static final int LAYOUT_DIALOGEDIT = 9;

  private static final int LAYOUT_DIALOGHUANYUAN = 10;

  private static final int LAYOUT_FRAGMENTBLESSING = 11;

  private static final int LAYOUT_FRAGMENTBLESSINGDETAIL = 12;

  private static final int LAYOUT_FRAGMENTMAINFORTUNE = 13;

  private static final int LAYOUT_FRAGMENTSM6FORTUNE = 14;

  private static final int LAYOUT_ITEMANIMALYEAR = 15;

  private static final int LAYOUT_ITEMANIMALYEARDETAIL = 16;

  private static final int LAYOUT_ITEMBLESSING = 17;

  private static final int LAYOUT_ITEMBLESSINGTAB = 18;

  private static final int LAYOUT_ITEMGPUSERMANAGER = 19;

  private static final int LAYOUT_ITEMSM6FORTUNEREAL = 20;

  /**
   * Adding a layout needs a new unique constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup; missing any one makes the two directions
   * of lookup disagree.
   */
  private static final int LAYOUT_ITEMSM6FORTUNEREAL2 = 21;

  /** The fortune page's container screen (FortuneSingleContainerActivity) is bound here too. */
  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 22;

  /**
   * Resource id to local id. The constructor argument is only an initial capacity; the array
   * grows, so all 22 entries fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Put order does not matter: SparseIntArray keeps its keys sorted and finds them by binary
    // search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animal_year, LAYOUT_ACTIVITYANIMALYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animal_year_detail, LAYOUT_ACTIVITYANIMALYEARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gp_add_user, LAYOUT_ACTIVITYGPADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_year_fortune, LAYOUT_ACTIVITYNEWYEARFORTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_object, LAYOUT_DIALOGADDOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blessing_edit, LAYOUT_DIALOGBLESSINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blessing_tip, LAYOUT_DIALOGBLESSINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buddha, LAYOUT_DIALOGBUDDHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_huan_yuan, LAYOUT_DIALOGHUANYUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blessing, LAYOUT_FRAGMENTBLESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blessing_detail, LAYOUT_FRAGMENTBLESSINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_fortune, LAYOUT_FRAGMENTMAINFORTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sm6_fortune, LAYOUT_FRAGMENTSM6FORTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animal_year, LAYOUT_ITEMANIMALYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animal_year_detail, LAYOUT_ITEMANIMALYEARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blessing, LAYOUT_ITEMBLESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blessing_tab, LAYOUT_ITEMBLESSINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gp_user_manager, LAYOUT_ITEMGPUSERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm6_fortune_real, LAYOUT_ITEMSM6FORTUNEREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sm6_fortune_real_2, LAYOUT_ITEMSM6FORTUNEREAL2);
  }

  /**
   * Builds fresh instances of the three delegate mappers on each call, covering layouts and
   * variable ids this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fhs.rv_lib.DataBinderMapperImpl());
    result.add(new com.galbedex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. Example: a view inflated from
   * item_blessing maps to local id 17; its tag must equal "layout/item_blessing_0", and the result
   * is an ItemBlessingBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so the condition below is false for every layout outside this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag stops here with RuntimeException before any case runs; a non-null but different
      // tag fails inside its case with IllegalArgumentException naming the layout and the tag
      // received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through; only a local id without a case
      // could reach the null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          // The binding for this layout comes from the calendar module's databinding package, not
          // from this module's.
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new com.galbedex.calendar.databinding.FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANIMALYEAR: {
          // activity_animal_year is bound with ToolbarRecyclerBindingImpl rather than a class
          // named after the layout, so callers receive that type for it.
          if ("layout/activity_animal_year_0".equals(tag)) {
            return new ToolbarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_animal_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANIMALYEARDETAIL: {
          if ("layout/activity_animal_year_detail_0".equals(tag)) {
            return new ActivityAnimalYearDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_animal_year_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGPADDUSER: {
          if ("layout/activity_gp_add_user_0".equals(tag)) {
            return new ActivityGpAddUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gp_add_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWYEARFORTUNE: {
          if ("layout/activity_new_year_fortune_0".equals(tag)) {
            return new ActivityNewYearFortuneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_year_fortune is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDOBJECT: {
          if ("layout/dialog_add_object_0".equals(tag)) {
            return new DialogAddObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_object is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLESSINGEDIT: {
          if ("layout/dialog_blessing_edit_0".equals(tag)) {
            return new DialogBlessingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blessing_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLESSINGTIP: {
          if ("layout/dialog_blessing_tip_0".equals(tag)) {
            return new DialogBlessingTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blessing_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUDDHA: {
          if ("layout/dialog_buddha_0".equals(tag)) {
            return new DialogBuddhaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buddha is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDIT: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHUANYUAN: {
          if ("layout/dialog_huan_yuan_0".equals(tag)) {
            return new DialogHuanYuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_huan_yuan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLESSING: {
          if ("layout/fragment_blessing_0".equals(tag)) {
            return new FragmentBlessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blessing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLESSINGDETAIL: {
          if ("layout/fragment_blessing_detail_0".equals(tag)) {
            return new FragmentBlessingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blessing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFORTUNE: {
          if ("layout/fragment_main_fortune_0".equals(tag)) {
            return new FragmentMainFortuneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_fortune is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSM6FORTUNE: {
          if ("layout/fragment_sm6_fortune_0".equals(tag)) {
            return new FragmentSm6FortuneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sm6_fortune is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANIMALYEAR: {
          if ("layout/item_animal_year_0".equals(tag)) {
            return new ItemAnimalYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_animal_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANIMALYEARDETAIL: {
          if ("layout/item_animal_year_detail_0".equals(tag)) {
            return new ItemAnimalYearDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_animal_year_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLESSING: {
          if ("layout/item_blessing_0".equals(tag)) {
            return new ItemBlessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blessing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLESSINGTAB: {
          if ("layout/item_blessing_tab_0".equals(tag)) {
            return new ItemBlessingTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blessing_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGPUSERMANAGER: {
          if ("layout/item_gp_user_manager_0".equals(tag)) {
            return new ItemGpUserManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gp_user_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSM6FORTUNEREAL: {
          if ("layout/item_sm6_fortune_real_0".equals(tag)) {
            return new ItemSm6FortuneRealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm6_fortune_real is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSM6FORTUNEREAL2: {
          if ("layout/item_sm6_fortune_real_2_0".equals(tag)) {
            return new ItemSm6FortuneReal2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sm6_fortune_real_2 is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids this module does not list end here.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * and for every layout id; for layouts of this module it only checks that the first view carries
   * a tag, throwing if it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // First access loads InnerLayoutIdLookup's table. Example: "layout/dialog_edit_0" gives
    // R.layout.dialog_edit, while any string not listed gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, since SparseArray.get answers null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable names by id, matching the values declared in BR; the two must change together
   * or convertBrIdToString reports the wrong name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "user");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
   * compares. Each string here must equal the one in its case, or getLayoutId returns an id whose
   * binding then fails the tag check. The capacity 21 is only initial; HashMap resizes for the 22
   * entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_fragment_container_0", com.galbedex.module.fortune.R.layout.activity_fragment_container);
      sKeys.put("layout/activity_animal_year_0", com.galbedex.module.fortune.R.layout.activity_animal_year);
      sKeys.put("layout/activity_animal_year_detail_0", com.galbedex.module.fortune.R.layout.activity_animal_year_detail);
      sKeys.put("layout/activity_gp_add_user_0", com.galbedex.module.fortune.R.layout.activity_gp_add_user);
      sKeys.put("layout/activity_new_year_fortune_0", com.galbedex.module.fortune.R.layout.activity_new_year_fortune);
      sKeys.put("layout/dialog_add_object_0", com.galbedex.module.fortune.R.layout.dialog_add_object);
      sKeys.put("layout/dialog_blessing_edit_0", com.galbedex.module.fortune.R.layout.dialog_blessing_edit);
      sKeys.put("layout/dialog_blessing_tip_0", com.galbedex.module.fortune.R.layout.dialog_blessing_tip);
      sKeys.put("layout/dialog_buddha_0", com.galbedex.module.fortune.R.layout.dialog_buddha);
      sKeys.put("layout/dialog_edit_0", com.galbedex.module.fortune.R.layout.dialog_edit);
      sKeys.put("layout/dialog_huan_yuan_0", com.galbedex.module.fortune.R.layout.dialog_huan_yuan);
      sKeys.put("layout/fragment_blessing_0", com.galbedex.module.fortune.R.layout.fragment_blessing);
      sKeys.put("layout/fragment_blessing_detail_0", com.galbedex.module.fortune.R.layout.fragment_blessing_detail);
      sKeys.put("layout/fragment_main_fortune_0", com.galbedex.module.fortune.R.layout.fragment_main_fortune);
      sKeys.put("layout/fragment_sm6_fortune_0", com.galbedex.module.fortune.R.layout.fragment_sm6_fortune);
      sKeys.put("layout/item_animal_year_0", com.galbedex.module.fortune.R.layout.item_animal_year);
      sKeys.put("layout/item_animal_year_detail_0", com.galbedex.module.fortune.R.layout.item_animal_year_detail);
      sKeys.put("layout/item_blessing_0", com.galbedex.module.fortune.R.layout.item_blessing);
      sKeys.put("layout/item_blessing_tab_0", com.galbedex.module.fortune.R.layout.item_blessing_tab);
      sKeys.put("layout/item_gp_user_manager_0", com.galbedex.module.fortune.R.layout.item_gp_user_manager);
      sKeys.put("layout/item_sm6_fortune_real_0", com.galbedex.module.fortune.R.layout.item_sm6_fortune_real);
      sKeys.put("layout/item_sm6_fortune_real_2_0", com.galbedex.module.fortune.R.layout.item_sm6_fortune_real_2);
    }
  }
}
