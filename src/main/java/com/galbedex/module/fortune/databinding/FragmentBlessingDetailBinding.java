/*
 * Holds references to the 72 views of the fragment_blessing_detail layout and factories that
 * inflate that layout or bind a root already inflated from it. The views fall into backgrounds, a
 * BlessSplitView, an action button, four constraint groups, numbered image and text views, two
 * progress bars and a rating bar. The constructor assigns every field once. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through bind, both with
 * R.layout.fragment_blessing_detail, and both return the concrete subclass.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;
import com.galbedex.module.fortune.views.widget.BlessSplitView;

public abstract class FragmentBlessingDetailBinding extends ViewDataBinding {
  /**
   * Fields are declared in layout order, not alphabetically, and the constructor takes them in
   * this same order.
   */
  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivBgBot;

  /**
   * A custom view from this module's widget package; this binding only holds the reference and
   * calls nothing on it.
   */
  @NonNull
  public final BlessSplitView blessSplitView;

  @NonNull
  public final Button btnAction;

  /**
   * viewTop and viewBot are typed as plain View, so a more specific type needs a cast.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBot;

  /**
   * Four ConstraintLayout Groups; setting one's visibility changes all the views it references
   * together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupFirst;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSecond;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupThird;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupFourth;

  /**
   * ivItem1 through ivItem33 follow one after another here and in the constructor; ivItem34 is
   * declared apart, after the text items.
   */
  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ImageView ivItem5;

  @NonNull
  public final ImageView ivItem6;

  @NonNull
  public final ImageView ivItem7;

  @NonNull
  public final ImageView ivItem8;

  @NonNull
  public final ImageView ivItem9;

  @NonNull
  public final ImageView ivItem10;

  @NonNull
  public final ImageView ivItem11;

  @NonNull
  public final ImageView ivItem12;

  @NonNull
  public final ImageView ivItem13;

  @NonNull
  public final ImageView ivItem14;

  @NonNull
  public final ImageView ivItem15;

  @NonNull
  public final ImageView ivItem16;

  @NonNull
  public final ImageView ivItem17;

  @NonNull
  public final ImageView ivItem18;

  @NonNull
  public final ImageView ivItem19;

  @NonNull
  public final ImageView ivItem20;

  @NonNull
  public final ImageView ivItem21;

  @NonNull
  public final ImageView ivItem22;

  @NonNull
  public final ImageView ivItem23;

  @NonNull
  public final ImageView ivItem24;

  @NonNull
  public final ImageView ivItem25;

  @NonNull
  public final ImageView ivItem26;

  @NonNull
  public final ImageView ivItem27;

  @NonNull
  public final ImageView ivItem28;

  @NonNull
  public final ImageView ivItem29;

  @NonNull
  public final ImageView ivItem30;

  @NonNull
  public final ImageView ivItem31;

  @NonNull
  public final ImageView ivItem32;

  @NonNull
  public final ImageView ivItem33;

  /**
   * Two ProgressBars follow the numbered images in both the field list and the parameter list.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Typed as the AppCompat rating bar rather than the framework RatingBar.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * viewExtra is a plain View and sits between the rating bar and the text items.
   */
  @NonNull
  public final View viewExtra;

  /**
   * textItem1 through textItem24 follow one after another and all share the TextView type.
   */
  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem5;

  @NonNull
  public final TextView textItem6;

  @NonNull
  public final TextView textItem7;

  @NonNull
  public final TextView textItem8;

  @NonNull
  public final TextView textItem9;

  @NonNull
  public final TextView textItem10;

  @NonNull
  public final TextView textItem11;

  @NonNull
  public final TextView textItem12;

  @NonNull
  public final TextView textItem13;

  @NonNull
  public final TextView textItem14;

  @NonNull
  public final TextView textItem15;

  @NonNull
  public final TextView textItem16;

  @NonNull
  public final TextView textItem17;

  @NonNull
  public final TextView textItem18;

  @NonNull
  public final TextView textItem19;

  @NonNull
  public final TextView textItem20;

  @NonNull
  public final TextView textItem21;

  @NonNull
  public final TextView textItem22;

  @NonNull
  public final TextView textItem23;

  @NonNull
  public final TextView textItem24;

  /**
   * Declared last and passed last, after textItem24, instead of following ivItem33.
   */
  @NonNull
  public final ImageView ivItem34;

  /**
   * Takes 72 views after _localFieldCount. The order must match exactly: 34 arguments are
   * ImageViews and 24 are TextViews, so passing two of the same type in the wrong order compiles
   * and silently swaps the fields. For example, giving ivItem34's view in place of ivItem33 raises
   * no error.
   */
  protected FragmentBlessingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBgTop, ImageView ivBgBot,
      BlessSplitView blessSplitView, Button btnAction, View viewTop, View viewBot,
      androidx.constraintlayout.widget.Group groupFirst,
      androidx.constraintlayout.widget.Group groupSecond,
      androidx.constraintlayout.widget.Group groupThird,
      androidx.constraintlayout.widget.Group groupFourth, ImageView ivItem1, ImageView ivItem2,
      ImageView ivItem3, ImageView ivItem4, ImageView ivItem5, ImageView ivItem6, ImageView ivItem7,
      ImageView ivItem8, ImageView ivItem9, ImageView ivItem10, ImageView ivItem11,
      ImageView ivItem12, ImageView ivItem13, ImageView ivItem14, ImageView ivItem15,
      ImageView ivItem16, ImageView ivItem17, ImageView ivItem18, ImageView ivItem19,
      ImageView ivItem20, ImageView ivItem21, ImageView ivItem22, ImageView ivItem23,
      ImageView ivItem24, ImageView ivItem25, ImageView ivItem26, ImageView ivItem27,
      ImageView ivItem28, ImageView ivItem29, ImageView ivItem30, ImageView ivItem31,
      ImageView ivItem32, ImageView ivItem33, ProgressBar progressBar1, ProgressBar progressBar2,
      AppCompatRatingBar ratingBar, View viewExtra, TextView textItem1, TextView textItem2,
      TextView textItem3, TextView textItem4, TextView textItem5, TextView textItem6,
      TextView textItem7, TextView textItem8, TextView textItem9, TextView textItem10,
      TextView textItem11, TextView textItem12, TextView textItem13, TextView textItem14,
      TextView textItem15, TextView textItem16, TextView textItem17, TextView textItem18,
      TextView textItem19, TextView textItem20, TextView textItem21, TextView textItem22,
      TextView textItem23, TextView textItem24, ImageView ivItem34) {
    // The superclass is set up first, then each field is copied from its parameter with no null
    // checks, so a null argument breaks the @NonNull contract of its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgTop = ivBgTop;
    this.ivBgBot = ivBgBot;
    this.blessSplitView = blessSplitView;
    this.btnAction = btnAction;
    this.viewTop = viewTop;
    this.viewBot = viewBot;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.groupFourth = groupFourth;
    // The numbered images are assigned in ascending order, one parameter to one field of the same
    // name.
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.ivItem5 = ivItem5;
    this.ivItem6 = ivItem6;
    this.ivItem7 = ivItem7;
    this.ivItem8 = ivItem8;
    this.ivItem9 = ivItem9;
    this.ivItem10 = ivItem10;
    this.ivItem11 = ivItem11;
    this.ivItem12 = ivItem12;
    this.ivItem13 = ivItem13;
    this.ivItem14 = ivItem14;
    this.ivItem15 = ivItem15;
    this.ivItem16 = ivItem16;
    this.ivItem17 = ivItem17;
    this.ivItem18 = ivItem18;
    this.ivItem19 = ivItem19;
    this.ivItem20 = ivItem20;
    this.ivItem21 = ivItem21;
    this.ivItem22 = ivItem22;
    this.ivItem23 = ivItem23;
    this.ivItem24 = ivItem24;
    this.ivItem25 = ivItem25;
    this.ivItem26 = ivItem26;
    this.ivItem27 = ivItem27;
    this.ivItem28 = ivItem28;
    this.ivItem29 = ivItem29;
    this.ivItem30 = ivItem30;
    this.ivItem31 = ivItem31;
    this.ivItem32 = ivItem32;
    this.ivItem33 = ivItem33;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.ratingBar = ratingBar;
    this.viewExtra = viewExtra;
    // The numbered text views are assigned in ascending order, one parameter to one field of the
    // same name.
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
    this.textItem5 = textItem5;
    this.textItem6 = textItem6;
    this.textItem7 = textItem7;
    this.textItem8 = textItem8;
    this.textItem9 = textItem9;
    this.textItem10 = textItem10;
    this.textItem11 = textItem11;
    this.textItem12 = textItem12;
    this.textItem13 = textItem13;
    this.textItem14 = textItem14;
    this.textItem15 = textItem15;
    this.textItem16 = textItem16;
    this.textItem17 = textItem17;
    this.textItem18 = textItem18;
    this.textItem19 = textItem19;
    this.textItem20 = textItem20;
    this.textItem21 = textItem21;
    this.textItem22 = textItem22;
    this.textItem23 = textItem23;
    this.textItem24 = textItem24;
    // Assigned last, matching its place as the final parameter.
    this.ivItem34 = ivItem34;
  }

  @NonNull
  public static FragmentBlessingDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attachment.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlessingDetailBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent provides layout params, and attachToParent true also adds the root to it.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlessingDetailBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates fragment_blessing_detail and returns the binding for it, which is
    // cast to this type.
    return (FragmentBlessingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blessing_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBlessingDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation as inflateViewInGroupWithComponent with a null parent and false.
    return (FragmentBlessingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blessing_detail, null, false, component);
  }

  public static FragmentBlessingDetailBinding bindView(@NonNull View view) {
    // Binds a root already inflated from fragment_blessing_detail instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlessingDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding class for this layout id.
    return (FragmentBlessingDetailBinding) bind(component, view, R.layout.fragment_blessing_detail);
  }
}
