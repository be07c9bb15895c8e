/*
 * Exposes the thirteen views of the fragment_blessing layout as public final fields and provides
 * factories that inflate that layout or bind a root already inflated from it. Each inflate call
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_blessing. Each bind call ends in
 * bind with the same layout id. Both paths return the concrete subclass as this abstract type.
 * Callers reach the views only through the fields, which the constructor sets once.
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
import androidx.viewpager.widget.ViewPager;

import com.galbedex.module.fortune.R;

public abstract class FragmentBlessingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgBot;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final Button btnError;

  @NonNull
  public final View errorBg;

  @NonNull
  public final View errorTran;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so
   * setting its visibility shows or hides all its members together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivMusic;

  /**
   * Declared with its fully qualified type from the indicator library; this binding only holds the
   * reference.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvError;

  /**
   * The ViewPager is the last field and also the last constructor parameter.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Parameters follow alphabetical field order rather than layout order. The subclass must match
   * this order exactly, because swapping two arguments of the same type, such as bg and bgBot,
   * still compiles and silently swaps the fields.
   */
  protected FragmentBlessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView bgBot, ImageView bgTop, Button btnError, View errorBg,
      View errorTran, androidx.constraintlayout.widget.Group gpError, ImageView ivError,
      ImageView ivMusic, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      View space, TextView tvError, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bgBot = bgBot;
    this.bgTop = bgTop;
    this.btnError = btnError;
    this.errorBg = errorBg;
    this.errorTran = errorTran;
    this.gpError = gpError;
    this.ivError = ivError;
    this.ivMusic = ivMusic;
    this.magicIndicator = magicIndicator;
    this.space = space;
    this.tvError = tvError;
    this.vp = vp;
  }

  @NonNull
  public static FragmentBlessingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, then returns the binding for the new root.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlessingBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params; attachToParent true also inserts the root
    // into it.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlessingBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentBlessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blessing, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBlessingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false is the same inflation that inflateView requests.
    return (FragmentBlessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blessing, null, false, component);
  }

  public static FragmentBlessingBinding bindView(@NonNull View view) {
    // Binds a view already inflated from fragment_blessing instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlessingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBlessingBinding) bind(component, view, R.layout.fragment_blessing);
  }
}
