/*
 * Typed view holder for the item_blessing_object layout: a close image view and a TextView, held
 * in final fields set once in the constructor. The inflate overloads go to
 * ViewDataBinding.inflateInternal with this layout id, and the shorter ones supply the default
 * component and, in the single-argument form, no parent. The bind overloads wrap an already
 * inflated view and cast the library's result. A subclass must find the views and call the
 * constructor.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public abstract class ItemBlessingObjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTab;

  /**
   * Takes ivClose before tvTab, so a subclass must pass the views in that order.
   */
  protected ItemBlessingObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTab = tvTab;
  }

  @NonNull
  public static ItemBlessingObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlessingObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlessingObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_blessing_object into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemBlessingObjectBinding>inflateInternal(inflater, R.layout.item_blessing_object, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlessingObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached.
    return ViewDataBinding.<ItemBlessingObjectBinding>inflateInternal(inflater, R.layout.item_blessing_object, null, false, component);
  }

  public static ItemBlessingObjectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_blessing_object, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlessingObjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for this layout id.
    return (ItemBlessingObjectBinding) ViewDataBinding.bind(component, view, R.layout.item_blessing_object);
  }
}
