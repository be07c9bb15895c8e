/*
 * Abstract binding for the activity_permission_item layout that exposes its views and static bind
 * and inflate entry points. The constructor stores each view under its layout name and, for four
 * of them, again under a second name. So rootLayout, contentText, titleText and icon are the same
 * objects as root, content, title and iv, and tip has only one name. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent() to forms that pass
 * R.layout.activity_permission_item to the ViewDataBinding helpers.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class PermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv;

  /**
   * root is the layout's outer ConstraintLayout, which the subclass fills from slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;
  /** The names PermissionReadActivity uses. */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView icon;

  /**
   * The subclass must pass the views in this parameter order: content, iv, root, tip, title.
   */
  protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView iv, ConstraintLayout root, TextView tip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.iv = iv;
    this.root = root;
    this.tip = tip;
    this.title = title;
    // These second names alias views already stored, so writing through either name affects the
    // same view.
    this.rootLayout = root;
    this.contentText = content;
    this.titleText = title;
    this.icon = iv;
  }

  public static PermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is activity_permission_item, and the cast assumes the view came from that
    // layout.
    return (PermissionItemBinding)bind(bindingComponent, view, R.layout.activity_permission_item);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view
    // later.
    return (PermissionItemBinding)inflateInternal(inflater, R.layout.activity_permission_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching; the returned root is not yet in a hierarchy.
    return (PermissionItemBinding)inflateInternal(inflater, R.layout.activity_permission_item, null, false, bindingComponent);
  }
}
