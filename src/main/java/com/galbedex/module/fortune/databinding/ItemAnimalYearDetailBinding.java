/*
 * Typed view holder for the item_animal_year_detail layout: image views, TextViews and a
 * ConstraintLayout Group, each held in a final field set once in the constructor. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id. The shorter overloads
 * supply the default component and, in the single-argument form, no parent. The bind overloads
 * wrap an already inflated view and cast the library's result. A subclass must look up the views
 * and call the constructor.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public abstract class ItemAnimalYearDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBot;

  @NonNull
  public final ImageView bgWhite;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references at
   * once.
   */
  @NonNull
  public final Group gpBot;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, bgBot through tvTitle. Neighbours share types, so a
   * misordered call would still compile.
   */
  protected ItemAnimalYearDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBot, ImageView bgWhite, Group gpBot, ImageView ivBanner, TextView tvContent,
      TextView tvNext, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBot = bgBot;
    this.bgWhite = bgWhite;
    this.gpBot = gpBot;
    this.ivBanner = ivBanner;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAnimalYearDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnimalYearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimalYearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_animal_year_detail into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemAnimalYearDetailBinding>inflateInternal(inflater, R.layout.item_animal_year_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnimalYearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the view detached until the caller adds it, which suits
    // adapters that attach rows themselves.
    return ViewDataBinding.<ItemAnimalYearDetailBinding>inflateInternal(inflater, R.layout.item_animal_year_detail, null, false, component);
  }

  public static ItemAnimalYearDetailBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from item_animal_year_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnimalYearDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind creating a binding for this layout id.
    return (ItemAnimalYearDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_animal_year_detail);
  }
}
