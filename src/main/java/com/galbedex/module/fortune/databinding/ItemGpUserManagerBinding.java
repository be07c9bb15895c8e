/*
 * Typed view holder for the item_gp_user_manager layout. It holds five views in final fields plus
 * a @Bindable MainSm6TestUser that is read through getUser and set through the abstract setUser.
 * The inflate overloads go to ViewDataBinding.inflateInternal with this layout id, and the shorter
 * ones supply the default component and, in the single-argument form, no parent. The bind
 * overloads wrap an inflated view and cast the result. A subclass provides the views and the
 * setUser behaviour.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;
import com.galbedex.module.fortune.net.entity.MainSm6TestUser;

public abstract class ItemGpUserManagerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does not assign this field, so it starts null; only code outside this class
   * stores a value in it.
   */
  @Bindable
  protected MainSm6TestUser mUser;

  /**
   * Parameter order is tvTitle, ivIcon, divider, tvName, tvSubtitle, which differs from field
   * order. Four parameters share TextView or View types, so a swapped call would still compile.
   */
  protected ItemGpUserManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageView ivIcon, View divider, TextView tvName, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGpUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGpUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGpUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gp_user_manager into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemGpUserManagerBinding>inflateInternal(inflater, R.layout.item_gp_user_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGpUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the view detached, as adapters need when they attach rows
    // themselves.
    return ViewDataBinding.<ItemGpUserManagerBinding>inflateInternal(inflater, R.layout.item_gp_user_manager, null, false, component);
  }

  public static ItemGpUserManagerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_gp_user_manager, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGpUserManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind creating the binding for this layout id.
    return (ItemGpUserManagerBinding) ViewDataBinding.bind(component, view, R.layout.item_gp_user_manager);
  }

  @Nullable
  public MainSm6TestUser getUser() {
    // Returns mUser exactly as stored, which is null until something assigns it.
    return mUser;
  }

  /**
   * Abstract, so the concrete binding decides how the user is stored and which views it updates.
   */
  public abstract void setUser(@Nullable MainSm6TestUser User);
}
