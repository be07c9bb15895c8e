/*
 * Holds typed references to the 19 views of the activity_new_year_fortune layout and offers static
 * factories that inflate or bind it. These include image layers, a ScrollView, a RecyclerView,
 * several text views, an ExpandTextView and a ConstraintLayout Group. Inflation goes through
 * inflateInternal with R.layout.activity_new_year_fortune, and binding an existing view goes
 * through bind. The component-free overloads use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take a component. The concrete subclass fills every
 * final field once through the protected constructor.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.views.widget.ExpandTextView;
import com.galbedex.module.fortune.R;

public abstract class ActivityNewYearFortuneBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group has no drawing of its own; setting its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group gpBot;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ImageView ivBgBot;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final ImageView ivCustomBg;

  @NonNull
  public final ImageView ivFirework;

  @NonNull
  public final ImageView ivRvBg;

  /**
   * Typed only as View, so callers must cast it to reach anything beyond the View API.
   */
  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScrollView scroll;

  /**
   * ExpandTextView comes from com.galbedex.base, so this module depends on that package.
   */
  @NonNull
  public final ExpandTextView tvCustom;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are ordered by field name, not by position in the layout; the subclass must pass
   * each view in this exact order, because two adjacent ImageView or TextView arguments swapped
   * would still compile.
   */
  protected ActivityNewYearFortuneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gpBot, ImageView ivAnimal, ImageView ivBgBot, ImageView ivBot,
      ImageView ivCustomBg, ImageView ivFirework, ImageView ivRvBg, View layoutToolbar,
      ImageView line, ImageView line2, RecyclerView rv, ScrollView scroll, ExpandTextView tvCustom,
      TextView tvCustomTitle, TextView tvLast, TextView tvNext, TextView tvRvTitle,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpBot = gpBot;
    this.ivAnimal = ivAnimal;
    this.ivBgBot = ivBgBot;
    this.ivBot = ivBot;
    this.ivCustomBg = ivCustomBg;
    this.ivFirework = ivFirework;
    this.ivRvBg = ivRvBg;
    this.layoutToolbar = layoutToolbar;
    this.line = line;
    this.line2 = line2;
    this.rv = rv;
    this.scroll = scroll;
    this.tvCustom = tvCustom;
    this.tvCustomTitle = tvCustomTitle;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvRvTitle = tvRvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The view passed in must be the root of an activity_new_year_fortune layout, or the cast of
   * bind's result will not hold.
   */
  public static ActivityNewYearFortuneBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewYearFortuneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewYearFortuneBinding)bind(component, view, R.layout.activity_new_year_fortune);
  }

  @NonNull
  public static ActivityNewYearFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters to the inflated root view, and the view joins root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityNewYearFortuneBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewYearFortuneBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityNewYearFortuneBinding)inflateInternal(inflater, R.layout.activity_new_year_fortune, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewYearFortuneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached and carries no
    // parent-derived layout parameters.
    return (ActivityNewYearFortuneBinding)inflateInternal(inflater, R.layout.activity_new_year_fortune, null, false, component);
  }
}
