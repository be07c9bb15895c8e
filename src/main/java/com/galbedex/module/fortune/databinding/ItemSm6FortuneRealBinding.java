/*
 * Holds the four views of a fortune row (advert text, rating bar, body text and title) as public
 * fields, and offers ways to inflate or attach the binding. The concrete subclass finds the views
 * and passes them to this constructor.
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
 * Binding of item_sm6_fortune_real: a fortune row with a text advert.
 */
public abstract class ItemSm6FortuneRealBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView adTv;

  @NonNull
  public final android.widget.RatingBar itemAttitudeRb;

  @NonNull
  public final android.widget.TextView itemFortuneContent;

  @NonNull
  public final android.widget.TextView itemTitle;

  protected ItemSm6FortuneRealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView adTv, android.widget.RatingBar itemAttitudeRb, android.widget.TextView itemFortuneContent, android.widget.TextView itemTitle) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTv = adTv;
    this.itemAttitudeRb = itemAttitudeRb;
    this.itemFortuneContent = itemFortuneContent;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemSm6FortuneRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemSm6FortuneRealBinding) inflateInternal(inflater, R.layout.item_sm6_fortune_real, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSm6FortuneRealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated row isn't attached and gets no parent layout params until it is
    // added somewhere.
    return (ItemSm6FortuneRealBinding) inflateInternal(inflater, R.layout.item_sm6_fortune_real, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSm6FortuneRealBinding bind(@NonNull View view) {
    // Reuses a view already inflated from item_sm6_fortune_real instead of inflating a new one.
    return (ItemSm6FortuneRealBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sm6_fortune_real);
  }
}
