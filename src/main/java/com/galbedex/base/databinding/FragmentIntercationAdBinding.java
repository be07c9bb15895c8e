/*
 * Declares the binding of fragment_intercation_ad, with its cancel TextView and container
 * FrameLayout fields set once by the constructor. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which inflate
 * through ViewDataBinding.inflateInternal. bind takes the same route through the inherited static
 * bind with this layout's id.
 */
package com.galbedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.base.R;

/**
 * Binding for fragment_intercation_ad: the ad container and the cancel button.
 */
public abstract class FragmentIntercationAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout container;

  protected FragmentIntercationAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, FrameLayout container) {
    // The Impl passes 0 local fields because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
  }

  @NonNull
  public static FragmentIntercationAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntercationAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and turns it into a binding through the registered
    // mappers, where DataBinderMapperImpl checks the root tag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intercation_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntercationAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntercationAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view comes back unattached for the caller to
    // add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intercation_ad, null, false, component);
  }

  public static FragmentIntercationAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntercationAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id; the cast assumes the view is this
    // layout's root.
    return (FragmentIntercationAdBinding)bind(component, view, R.layout.fragment_intercation_ad);
  }
}
