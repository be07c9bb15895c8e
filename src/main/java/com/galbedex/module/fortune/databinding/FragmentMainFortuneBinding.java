/*
 * Holds the views of the fragment_main_fortune layout and offers static factories to inflate or
 * bind it. The views are a status View, a MagicIndicator, a LinearLayout toolbar container and a
 * ViewPager. Inflation goes through inflateInternal with R.layout.fragment_main_fortune, and
 * bindView goes through bind. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. A
 * subclass fills the four final fields once through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.galbedex.module.fortune.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainFortuneBinding extends ViewDataBinding {
  @NonNull
  public final View homeToolbarStatus;

  /**
   * MagicIndicator comes from the net.lucode.hackware.magicindicator library, so this binding
   * needs that library on the classpath.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout smToolbarLayout;

  /**
   * The subclass finds this view through R.id.vp, so the field name and the layout id differ.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in field-name order; the subclass must match it, since two View-typed arguments
   * passed in the wrong order still compile.
   */
  protected FragmentMainFortuneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View homeToolbarStatus, MagicIndicator indicator, LinearLayout smToolbarLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeToolbarStatus = homeToolbarStatus;
    this.indicator = indicator;
    this.smToolbarLayout = smToolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * The view must be the root of a fragment_main_fortune layout for the cast of bind's result to
   * hold.
   */
  public static FragmentMainFortuneBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFortuneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMainFortuneBinding)bind(component, view, R.layout.fragment_main_fortune);
  }

  @NonNull
  public static FragmentMainFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated root view its layout parameters, and the view is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMainFortuneBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainFortuneBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentMainFortuneBinding)inflateInternal(inflater, R.layout.fragment_main_fortune, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainFortuneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent and no parent-derived layout
    // parameters.
    return (FragmentMainFortuneBinding)inflateInternal(inflater, R.layout.fragment_main_fortune, null, false, component);
  }
}
