/*
 * Resolves this module's four layouts to their binding classes for the Android data binding
 * runtime. A layout resource id is first turned into a small local code; getDataBinder then checks
 * the root view's tag string and constructs the matching BindingImpl. getLayoutId does the reverse
 * lookup, from tag to layout id. collectDependencies names the mappers of the libraries and
 * modules this one builds on, so their layouts can be resolved too.
 */
package com.galbedex.module.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.me.databinding.ActivityAccountWriteOutBindingImpl;
import com.galbedex.module.me.databinding.ActivityPhoneFindBindingImpl;
import com.galbedex.module.me.databinding.ActivityPhoneLoginBindingImpl;
import com.galbedex.module.me.databinding.FragmentWriteOut1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACCOUNTWRITEOUT = 1;

  private static final int LAYOUT_ACTIVITYPHONEFIND = 2;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 3;

  private static final int LAYOUT_FRAGMENTWRITEOUT1 = 4;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 also means
   * the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_write_out, LAYOUT_ACCOUNTWRITEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_find, LAYOUT_ACTIVITYPHONEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_out_1, LAYOUT_FRAGMENTWRITEOUT1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fhs.rv_lib.DataBinderMapperImpl());
    result.add(new com.galbedex.base.DataBinderMapperImpl());
    result.add(new com.galbedex.module.sms.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 here and falls through to return null, meaning this mapper has
    // no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag throws instead of returning null, because the tag is what selects the
        // binding class.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTWRITEOUT: {
          // For example, a view inflated from activity_account_write_out maps to code 1 and must
          // carry exactly this tag to get an ActivityAccountWriteOutBindingImpl; any other tag
          // throws IllegalArgumentException.
          if ("layout/activity_account_write_out_0".equals(tag)) {
            return new ActivityAccountWriteOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_write_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEFIND: {
          if ("layout/activity_phone_find_0".equals(tag)) {
            return new ActivityPhoneFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITEOUT1: {
          if ("layout/fragment_write_out_1_0".equals(tag)) {
            return new FragmentWriteOut1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_out_1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The overload for several views returns null for a null or empty array before it reads
    // views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, this overload only checks the first view's tag and has no case that
    // builds a binding, so it ends in either null or the missing-tag exception.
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
    // The null check avoids unboxing a missing entry, which would throw NullPointerException; an
    // unknown tag and a null tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys match the tags tested in getDataBinder, and values match the keys of
     * INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs entries in both tables and a switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_account_write_out_0", com.galbedex.module.me.R.layout.activity_account_write_out);
      sKeys.put("layout/activity_phone_find_0", com.galbedex.module.me.R.layout.activity_phone_find);
      sKeys.put("layout/activity_phone_login_0", com.galbedex.module.me.R.layout.activity_phone_login);
      sKeys.put("layout/fragment_write_out_1_0", com.galbedex.module.me.R.layout.fragment_write_out_1);
    }
  }
}
