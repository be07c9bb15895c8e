/*
 * Exposes three views of the modern calendar layout, along with static entry points that inflate
 * R.layout.activity_calendar_modern or bind an instance already inflated. Overloads without a
 * component fetch the default one and forward, ending at the ViewDataBinding helpers, which return
 * the concrete subclass.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.calendar.R;

public abstract class ActivityCalendarModernBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters are positional: the second RecyclerView, named recyclerViewBottom, is stored in rv,
   * and divider comes last even though it is the first field declared.
   */
  protected ActivityCalendarModernBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewTop, RecyclerView recyclerViewBottom, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTop = recyclerViewTop;
    this.rv = recyclerViewBottom;
    this.divider = divider;
  }

  @NonNull
  public static ActivityCalendarModernBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must attach
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityCalendarModernBinding>inflateInternal(inflater, R.layout.activity_calendar_modern, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarModernBinding>inflateInternal(inflater, R.layout.activity_calendar_modern, null, false, component);
  }

  public static ActivityCalendarModernBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarModernBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_calendar_modern inflation.
    return (ActivityCalendarModernBinding)bind(component, view, R.layout.activity_calendar_modern);
  }
}
