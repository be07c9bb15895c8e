/*
 * Declares the binding of fragment_base_list_2 with its single RecyclerView field. The static
 * inflate and bind methods pass the work to DataBindingUtil, which gets the concrete
 * FragmentBaseList2BindingImpl through the module's mapper, and then cast the result.
 */
package com.galbedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A page that is one list (fragment_base_list_2).
 */
public abstract class FragmentBaseList2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected FragmentBaseList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBaseList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentBaseList2Binding) DataBindingUtil.inflate(inflater, com.galbedex.base.R.layout.fragment_base_list_2, root, attachToRoot);
  }

  @NonNull
  public static FragmentBaseList2Binding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentBaseList2Binding) DataBindingUtil.inflate(inflater, com.galbedex.base.R.layout.fragment_base_list_2, null, false);
  }

  /**
   * The view must be the root of this layout, so that the mapper matches its tag and the cast
   * holds.
   */
  public static FragmentBaseList2Binding bind(@NonNull View view) {
    return (FragmentBaseList2Binding) DataBindingUtil.bind(view);
  }
}
