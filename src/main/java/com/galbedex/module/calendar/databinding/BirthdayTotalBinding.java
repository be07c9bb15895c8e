/*
 * Typed holder for the birthday manager's tab indicator and pager; the binding that
 * DataBindingUtil resolves for activity_birthday_total passes both through the protected
 * constructor. Callers obtain it by inflating the layout or by wrapping an already inflated view.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The birthday manager (activity_birthday_total): its tab indicator and pages.
 */
public abstract class BirthdayTotalBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  /**
   * The two views are stored exactly as given; _localFieldCount goes straight to ViewDataBinding.
   */
  protected BirthdayTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator indicator,
      androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.vp = vp;
  }

  @NonNull
  public static BirthdayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (BirthdayTotalBinding) DataBindingUtil.inflate(inflater, com.galbedex.module.calendar.R.layout.activity_birthday_total, root, attachToRoot);
  }

  @NonNull
  public static BirthdayTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root view comes back detached and without parent layout
    // parameters.
    return (BirthdayTotalBinding) DataBindingUtil.inflate(inflater, com.galbedex.module.calendar.R.layout.activity_birthday_total, null, false);
  }

  public static BirthdayTotalBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_birthday_total; returns null when the view is
    // not a binding layout root.
    return (BirthdayTotalBinding) DataBindingUtil.bind(view);
  }
}
