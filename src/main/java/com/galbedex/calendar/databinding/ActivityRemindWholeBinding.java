/*
 * Binding for the activity_remind_whole layout that exposes its single FrameLayout container and
 * the static bind and inflate entry points. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking forms. Those forms hand
 * R.layout.activity_remind_whole to the ViewDataBinding helpers and cast the result.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.calendar.R;

public abstract class ActivityRemindWholeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass passes container already resolved; this class only stores it.
   */
  protected ActivityRemindWholeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityRemindWholeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindWholeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_remind_whole.
    return (ActivityRemindWholeBinding)bind(bindingComponent, view, R.layout.activity_remind_whole);
  }

  @NonNull
  public static ActivityRemindWholeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemindWholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindWholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityRemindWholeBinding)inflateInternal(inflater, R.layout.activity_remind_whole, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRemindWholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller adds the returned root to its own hierarchy.
    return (ActivityRemindWholeBinding)inflateInternal(inflater, R.layout.activity_remind_whole, null, false, bindingComponent);
  }
}
