/*
 * Holds direct references to the views of the activity_animal_year layout and offers static ways
 * to get that binding. The inflate methods build a new view tree from the layout, while bind wraps
 * a view tree that already exists. All three cast the result to this type, so the binding created
 * for that layout must extend it.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

/**
 * Binding of activity_animal_year: the zodiac-year page, a toolbar over a framed list.
 */
public abstract class ActivityAnimalYearBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBot;

  @NonNull
  public final android.widget.ImageView ivRvBg;

  @NonNull
  public final android.widget.ImageView ivTop;

  /**
   * layoutToolbar is typed as a plain View, so anything beyond View methods needs a cast or a
   * lookup inside it.
   */
  @NonNull
  public final android.view.View layoutToolbar;

  @NonNull
  public final android.widget.ImageView lineH1;

  @NonNull
  public final android.widget.ImageView lineH2;

  @NonNull
  public final android.widget.ImageView lineH3;

  @NonNull
  public final android.widget.ImageView lineV1;

  @NonNull
  public final android.widget.ImageView lineV2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Each field is final and set once here in parameter order; a subclass must pass its views in
   * exactly this order.
   */
  protected ActivityAnimalYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBot, android.widget.ImageView ivRvBg, android.widget.ImageView ivTop, android.view.View layoutToolbar, android.widget.ImageView lineH1, android.widget.ImageView lineH2, android.widget.ImageView lineH3, android.widget.ImageView lineV1, android.widget.ImageView lineV2, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBot = ivBot;
    this.ivRvBg = ivRvBg;
    this.ivTop = ivTop;
    this.layoutToolbar = layoutToolbar;
    this.lineH1 = lineH1;
    this.lineH2 = lineH2;
    this.lineH3 = lineH3;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.rv = rv;
  }

  @NonNull
  public static ActivityAnimalYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityAnimalYearBinding) inflateInternal(inflater, R.layout.activity_animal_year, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnimalYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attaching; the caller adds the
    // returned root itself.
    return (ActivityAnimalYearBinding) inflateInternal(inflater, R.layout.activity_animal_year, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAnimalYearBinding bind(@NonNull View view) {
    return (ActivityAnimalYearBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_animal_year);
  }
}
