/*
 * Declares the views of the activity_dangerous_notify layout as final fields of an abstract
 * binding, and they are set once through the protected constructor. The concrete subclass resolves
 * the views from the inflated tree and passes them in, in the order of the constructor's
 * parameters. Swapping two arguments of the same type, such as the two RecyclerViews, the two
 * FrameLayouts or the plain Views, would still compile but would point a field at the wrong view.
 * Callers get an instance from the static inflate overloads or from bind, and each of these
 * reaches ViewDataBinding with this layout's id and either the default binding component or the
 * one given.
 */
package com.galbedex.weather.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

/**
 * Views of activity_dangerous_notify, the weather-warning page: the pager of warnings with its dots, the advice
 * text, the weather news list and the toolbar that fades in as the header scrolls away.
 */
public abstract class ActivityDangerousNotifyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView againstCard;

  @NonNull
  public final com.galbedex.module.weather.view.widget.ScrollTextView againstContentTv;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.view.View emptyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView indicatorRv;

  @NonNull
  public final android.widget.FrameLayout notifyLoadingV;

  @NonNull
  public final android.widget.ImageView refreshBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.ImageView toTopBtn;

  @NonNull
  public final android.widget.FrameLayout toolBarLayout;

  @NonNull
  public final android.view.View toolStatusBg;

  @NonNull
  public final android.view.View toolStatusV;

  @NonNull
  public final androidx.viewpager.widget.ViewPager topVp;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The fields below are
   * assigned in parameter order and never change after construction.
   */
  protected ActivityDangerousNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView againstCard, com.galbedex.module.weather.view.widget.ScrollTextView againstContentTv, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView backBtn, android.view.View emptyLayout, androidx.recyclerview.widget.RecyclerView indicatorRv, android.widget.FrameLayout notifyLoadingV, android.widget.ImageView refreshBtn, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView titleTv, android.widget.ImageView toTopBtn, android.widget.FrameLayout toolBarLayout, android.view.View toolStatusBg, android.view.View toolStatusV, androidx.viewpager.widget.ViewPager topVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againstCard = againstCard;
    this.againstContentTv = againstContentTv;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.indicatorRv = indicatorRv;
    this.notifyLoadingV = notifyLoadingV;
    this.refreshBtn = refreshBtn;
    this.rv = rv;
    this.titleTv = titleTv;
    this.toTopBtn = toTopBtn;
    this.toolBarLayout = toolBarLayout;
    this.toolStatusBg = toolStatusBg;
    this.toolStatusV = toolStatusV;
    this.topVp = topVp;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityDangerousNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, attachToRoot true adds the new tree to root, and a non-null
   * root provides the layout params.
   */
  @NonNull
  public static ActivityDangerousNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_dangerous_notify; the result of the library
   * call is cast to this type.
   */
  public static ActivityDangerousNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on as given to ViewDataBinding.bind, together with this layout's id.
   */
  @Deprecated
  public static ActivityDangerousNotifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityDangerousNotifyBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.activity_dangerous_notify);
  }

  /**
   * Each inflate overload ends either here or in the two-argument form below, and the two differ
   * only in parent and attach.
   */
  @Deprecated
  @NonNull
  public static ActivityDangerousNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDangerousNotifyBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.activity_dangerous_notify, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityDangerousNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDangerousNotifyBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.activity_dangerous_notify, null, false, bindingComponent);
  }
}
