/*
 * Gives typed access to the activity_account_write_out layout: the pager view is a final field,
 * and static factories either inflate the layout or bind an existing view. Every factory passes
 * through ViewDataBinding, which resolves the layout through the module's DataBinderMapperImpl and
 * returns an ActivityAccountWriteOutBindingImpl.
 */
package com.galbedex.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.base.views.widget.NoScrollViewPager;
import com.galbedex.module.me.R;

public abstract class ActivityAccountWriteOutBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Subclasses pass in views they have already looked up; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityAccountWriteOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAccountWriteOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountWriteOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountWriteOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_write_out, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountWriteOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_write_out, null, false, component);
  }

  public static ActivityAccountWriteOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountWriteOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view whose root tag is not the one expected for this layout makes the mapper throw
    // IllegalArgumentException.
    return (ActivityAccountWriteOutBinding)bind(component, view, R.layout.activity_account_write_out);
  }
}
