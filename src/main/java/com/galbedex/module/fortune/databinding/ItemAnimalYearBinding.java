/*
 * Holds the two views of the item_animal_year layout, an ImageView and a TextView, and offers
 * static factories to inflate or bind that layout. Inflation goes through inflateInternal with
 * R.layout.item_animal_year, and binding an existing view goes through bind. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. A
 * subclass passes both views to the protected constructor, which stores each once in a final
 * field.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public abstract class ItemAnimalYearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animalIv;

  @NonNull
  public final TextView yearTv;

  /**
   * The ImageView comes before the TextView; this order is fixed for any subclass.
   */
  protected ItemAnimalYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animalIv, TextView yearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animalIv = animalIv;
    this.yearTv = yearTv;
  }

  /**
   * The view must be the root of an item_animal_year layout, or the cast of bind's result will not
   * hold.
   */
  public static ItemAnimalYearBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnimalYearBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAnimalYearBinding)bind(component, view, R.layout.item_animal_year);
  }

  @NonNull
  public static ItemAnimalYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters to the inflated root view, and the view is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemAnimalYearBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnimalYearBinding inflateAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAnimalYearBinding)inflateInternal(inflater, R.layout.item_animal_year, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAnimalYearBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root; a caller such as a list adapter supplies
    // the parent when it adds the view.
    return (ItemAnimalYearBinding)inflateInternal(inflater, R.layout.item_animal_year, null, false, component);
  }
}
