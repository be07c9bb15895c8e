/*
 * Holds typed references to the views of the calendar lock layout and offers static ways to
 * inflate that layout or attach to a view that is already inflated. Each inflate and bind overload
 * without a component argument fetches the default component from DataBindingUtil and forwards to
 * a deprecated overload that takes one. That overload calls the ViewDataBinding helpers with
 * R.layout.activity_calendar_lock. The class is abstract, so the helpers return a concrete
 * subclass, and its constructor fills every final field exactly once.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.base.views.widget.DragCloseLayout;
import com.galbedex.module.calendar.R;
import com.galbedex.module.calendar.widget.LockCircleView;

/**
 * Instances come only from a subclass constructor reached through inflate or bind, so callers read
 * the public fields rather than construct this type.
 */
public abstract class ActivityCalendarLockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adContentLayout;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as DragCloseLayout; in the subclass shown here this is the layout's root view, slot 0 of
   * the mapped views, not a child found by id.
   */
  @NonNull
  public final DragCloseLayout rootLayout;

  @NonNull
  public final ImageView foImage;

  @NonNull
  public final LinearLayout lockTipLayout;

  @NonNull
  public final AppCompatImageView menuBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView oldMonthTv;

  @NonNull
  public final ImageView scrollArrow;

  @NonNull
  public final TextView scrollTip;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LockCircleView stepCircleView;

  @NonNull
  public final ConstraintLayout stepMainLayout;

  @NonNull
  public final TextView stepMessageTv;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final LinearLayout stepTvLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageView timeLuopan;

  @NonNull
  public final FrameLayout timeLuopanLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView zhizhen;

  /**
   * Arguments are stored one-to-one in parameter order, and that order must match the subclass's
   * call because many share a type, such as six TextViews. _localFieldCount goes to the
   * superclass; the subclass passes 0 since it observes no fields.
   */
  protected ActivityCalendarLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adContentLayout, FrameLayout adLayout, TextView dateTv,
      DragCloseLayout rootLayout, ImageView foImage, LinearLayout lockTipLayout,
      AppCompatImageView menuBtn, TextView messageTv, TextView oldMonthTv, ImageView scrollArrow,
      TextView scrollTip, View statusBar, LockCircleView stepCircleView,
      ConstraintLayout stepMainLayout, TextView stepMessageTv, TextView stepTv,
      LinearLayout stepTvLayout, LinearLayout timeLayout, ImageView timeLuopan,
      FrameLayout timeLuopanLayout, TextView timeTv, ImageView zhizhen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.adLayout = adLayout;
    this.dateTv = dateTv;
    this.rootLayout = rootLayout;
    this.foImage = foImage;
    this.lockTipLayout = lockTipLayout;
    this.menuBtn = menuBtn;
    this.messageTv = messageTv;
    this.oldMonthTv = oldMonthTv;
    this.scrollArrow = scrollArrow;
    this.scrollTip = scrollTip;
    this.statusBar = statusBar;
    this.stepCircleView = stepCircleView;
    this.stepMainLayout = stepMainLayout;
    this.stepMessageTv = stepMessageTv;
    this.stepTv = stepTv;
    this.stepTvLayout = stepTvLayout;
    this.timeLayout = timeLayout;
    this.timeLuopan = timeLuopan;
    this.timeLuopanLayout = timeLuopanLayout;
    this.timeTv = timeTv;
    this.zhizhen = zhizhen;
  }

  @NonNull
  public static ActivityCalendarLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set, and the chained overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_calendar_lock into root, attaching only when
    // attachToRoot is true, and returns the binding for that layout. The explicit type argument
    // fixes the return type, so no cast is needed.
    return ViewDataBinding.<ActivityCalendarLockBinding>inflateInternal(inflater, R.layout.activity_calendar_lock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityCalendarLockBinding>inflateInternal(inflater, R.layout.activity_calendar_lock, null, false, component);
  }

  public static ActivityCalendarLockBinding bind(@NonNull View view) {
    // Forwards with the default component; unlike the inflate overloads, its result carries no
    // NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected static bind with this layout id; the cast relies on view
    // being the root of an activity_calendar_lock inflation.
    return (ActivityCalendarLockBinding)bind(component, view, R.layout.activity_calendar_lock);
  }
}
