/*
 * Maps this module's two data-binding layouts to their binding classes. A view is bound only when
 * both the layout id and its root's tag match, and getLayoutId maps a tag back to its layout id.
 * Any other input yields null or 0, which lets the runtime try the mappers returned by
 * collectDependencies.
 */
package com.galbedex.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the base library: its list page and the exit-page ad, checked by the root tag
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fhs.rv_lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // The tag must match too, so a view inflated from another layout is never wrapped in this
    // binding.
    if (layoutId == R.layout.fragment_base_list_2 && "layout/fragment_base_list_2_0".equals(tag)) {
      return new com.galbedex.base.databinding.FragmentBaseList2BindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_intercation_ad && "layout/fragment_intercation_ad_0".equals(tag)) {
      return new com.galbedex.base.databinding.FragmentIntercationAdBindingImpl(component, view);
    }
    return null;
  }

  /**
   * Both layouts here have a single view root (FrameLayout and LinearLayout), so the multi-root
   * form has nothing to bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_base_list_2_0".equals(tag)) return R.layout.fragment_base_list_2;
    if ("layout/fragment_intercation_ad_0".equals(tag)) return R.layout.fragment_intercation_ad;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
