/*
 * Typed view holder for the dialog_huan_yuan layout: five buttons, four image views, two TextViews
 * and an overlay view, each in a final field assigned once in the constructor. The inflate
 * overloads route to ViewDataBinding.inflateInternal with this layout id. The shorter overloads
 * supply DataBindingUtil's default component, and the single-argument form also uses no parent.
 * The bind overloads attach to an existing view through ViewDataBinding.bind and cast the result.
 * The class is abstract, so a subclass locates the views and passes them in.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public abstract class DialogHuanYuanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFifth;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnFourth;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final Button btnThird;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View viewOverlay;

  /**
   * Parameter order differs from field order, with viewOverlay first. Several parameters share a
   * type, so passing them out of order would still compile but bind the wrong view.
   */
  protected DialogHuanYuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewOverlay, Button btnFifth, Button btnFirst, Button btnFourth, Button btnSecond,
      Button btnThird, ImageView ivFirst, ImageView ivFourth, ImageView ivSecond, ImageView ivThird,
      TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFifth = btnFifth;
    this.btnFirst = btnFirst;
    this.btnFourth = btnFourth;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.viewOverlay = viewOverlay;
  }

  @NonNull
  public static DialogHuanYuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHuanYuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHuanYuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_huan_yuan into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogHuanYuanBinding>inflateInternal(inflater, R.layout.dialog_huan_yuan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHuanYuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, with no parent layout params applied.
    return ViewDataBinding.<DialogHuanYuanBinding>inflateInternal(inflater, R.layout.dialog_huan_yuan, null, false, component);
  }

  public static DialogHuanYuanBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_huan_yuan, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHuanYuanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts to this abstract type; the concrete instance is whatever ViewDataBinding.bind creates
    // for this layout id.
    return (DialogHuanYuanBinding) ViewDataBinding.bind(component, view, R.layout.dialog_huan_yuan);
  }
}
