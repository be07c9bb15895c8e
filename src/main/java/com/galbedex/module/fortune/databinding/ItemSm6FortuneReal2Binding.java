/*
 * Holds references to the six views of the item_sm6_fortune_real_2 layout and provides factories
 * that inflate that layout or bind a root already inflated from it. The component-free factories
 * forward to their component-taking twins with DataBindingUtil's default component. Those twins
 * call inflateInternal or bind with R.layout.item_sm6_fortune_real_2 and cast the result to this
 * type. The fields are public, final and set once by the constructor.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public abstract class ItemSm6FortuneReal2Binding extends ViewDataBinding {
  /**
   * adImg and adTv are the first two fields and the first two constructor parameters.
   */
  @NonNull
  public final ImageView adImg;

  @NonNull
  public final TextView adTv;

  /**
   * The framework RatingBar type, not the AppCompat one.
   */
  @NonNull
  public final RatingBar itemAttitudeRb;

  @NonNull
  public final TextView itemFortuneContent;

  @NonNull
  public final TextView itemTitle;

  /**
   * A LinearLayout container, declared and passed last.
   */
  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The subclass must pass views in this order; itemFortuneContent and itemTitle are both
   * TextViews, so swapping them compiles and silently swaps the fields.
   */
  protected ItemSm6FortuneReal2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImg, TextView adTv, RatingBar itemAttitudeRb, TextView itemFortuneContent,
      TextView itemTitle, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImg = adImg;
    this.adTv = adTv;
    this.itemAttitudeRb = itemAttitudeRb;
    this.itemFortuneContent = itemFortuneContent;
    this.itemTitle = itemTitle;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static ItemSm6FortuneReal2Binding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSm6FortuneReal2Binding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params, and the root is added to it only when
    // attachToParent is true.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSm6FortuneReal2Binding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds; the cast relies on that
    // class extending this one.
    return (ItemSm6FortuneReal2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sm6_fortune_real_2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSm6FortuneReal2Binding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the group version with a null parent and false.
    return (ItemSm6FortuneReal2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sm6_fortune_real_2, null, false, component);
  }

  public static ItemSm6FortuneReal2Binding bindView(@NonNull View view) {
    // Wraps a view already inflated from item_sm6_fortune_real_2 instead of inflating again.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSm6FortuneReal2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemSm6FortuneReal2Binding) bind(component, view, R.layout.item_sm6_fortune_real_2);
  }
}
