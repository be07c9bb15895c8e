/*
 * Holds direct references to the two views of the activity_animal_year_detail layout and supplies
 * static factories that either inflate that layout or attach to a root already inflated from it.
 * Each factory without a component argument forwards to its twin with DataBindingUtil's default
 * component. Those twins pass the layout id to ViewDataBinding, which builds and returns the
 * concrete subclass.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.fortune.R;

public abstract class ActivityAnimalYearDetailBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor and never reassigned; it is typed as a plain View, so
   * anything more specific needs a cast.
   */
  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Subclasses must pass layoutToolbar before rv; _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected ActivityAnimalYearDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutToolbar, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.rv = rv;
  }

  @NonNull
  public static ActivityAnimalYearDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the root receives no layout params
    // from any container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnimalYearDetailBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params, and attachToParent true also adds the
    // root to that parent.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnimalYearDetailBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityAnimalYearDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_animal_year_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnimalYearDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAnimalYearDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_animal_year_detail, null, false, component);
  }

  /**
   * Takes a view already inflated from activity_animal_year_detail, with no second inflation, and
   * returns the binding built for that layout id.
   */
  public static ActivityAnimalYearDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnimalYearDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAnimalYearDetailBinding) bind(component, view, R.layout.activity_animal_year_detail);
  }
}
