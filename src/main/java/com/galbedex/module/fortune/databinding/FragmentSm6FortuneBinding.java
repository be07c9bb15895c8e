/*
 * Holds the views of the fragment_sm6_fortune layout, which are a status View, a RecyclerView and
 * a LinearLayout toolbar container. It also offers static factories that inflate the layout
 * through inflateInternal or bind an inflated view through bind. The component-free overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. A subclass
 * passes the three views to the protected constructor, which stores each once.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.fortune.R;

public abstract class FragmentSm6FortuneBinding extends ViewDataBinding {
  @NonNull
  public final View homeToolbarStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout smToolbarLayout;

  /**
   * Parameters are in field-name order, so a subclass must pass the status view first, then the
   * RecyclerView, then the LinearLayout.
   */
  protected FragmentSm6FortuneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View homeToolbarStatus, RecyclerView rv, LinearLayout smToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeToolbarStatus = homeToolbarStatus;
    this.rv = rv;
    this.smToolbarLayout = smToolbarLayout;
  }

  /**
   * The cast of bind's result holds only if the view is the root of a fragment_sm6_fortune layout.
   */
  public static FragmentSm6FortuneBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSm6FortuneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSm6FortuneBinding)bind(component, view, R.layout.fragment_sm6_fortune);
  }

  @NonNull
  public static FragmentSm6FortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated root view layout parameters, and the view is attached to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentSm6FortuneBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSm6FortuneBinding inflateAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSm6FortuneBinding)inflateInternal(inflater, R.layout.fragment_sm6_fortune, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSm6FortuneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root with no parent-derived layout parameters.
    return (FragmentSm6FortuneBinding)inflateInternal(inflater, R.layout.fragment_sm6_fortune, null, false, component);
  }
}
