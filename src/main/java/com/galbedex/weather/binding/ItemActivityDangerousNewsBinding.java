/*
 * Gives typed access to the four views of the item_activity_dangerous_news layout, an image inside
 * a card and two text views, and offers static ways to obtain the binding. The inflate overloads
 * build the view tree from that layout, and the bind overloads wrap a view tree that already
 * exists. The shorter overloads fill in DataBindingUtil's default component, and for the
 * one-argument inflate a null parent that is not attached, then pass through to the deprecated
 * forms that hand off to ViewDataBinding. The concrete subclass supplies every view once through
 * the protected constructor, and the final fields keep them from then on.
 */
package com.galbedex.weather.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

public abstract class ItemActivityDangerousNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final CardView ivCard;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments are taken by position in this order: image, card, tip text, title text. Two of them
   * are TextViews, so swapping those still compiles but wires each field to the other view.
   */
  protected ItemActivityDangerousNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, CardView ivCard, TextView tipTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivCard = ivCard;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemActivityDangerousNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivityDangerousNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActivityDangerousNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityDangerousNewsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemActivityDangerousNewsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_activity_dangerous_news);
  }

  @Deprecated
  @NonNull
  public static ItemActivityDangerousNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemActivityDangerousNewsBinding>inflateInternal(inflater, R.layout.item_activity_dangerous_news, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemActivityDangerousNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemActivityDangerousNewsBinding>inflateInternal(inflater, R.layout.item_activity_dangerous_news, root, attachToRoot, bindingComponent);
  }
}
