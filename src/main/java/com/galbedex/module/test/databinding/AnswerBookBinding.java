/*
 * Declares the binding type for the answer page layout, holding the answer text and retry views,
 * with static helpers to create it. The inflate overloads end in ViewDataBinding.inflateInternal
 * with fragment_answer_book_3; the two without a component pass the default one. bind() goes
 * through the registered mapper for that layout. The object returned is whatever the mapper
 * builds, which here is AnswerBookBindingImpl.
 */
package com.galbedex.module.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.test.R;

/**
 * Binding for fragment_answer_book_3, the page with the book's answer and the button to ask again.
 */
public abstract class AnswerBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView retryBtn;

  protected AnswerBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, TextView retryBtn) {
    // _localFieldCount is the number of observed fields the binding tracks; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_book_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the layout's own root layout attributes are not applied against
    // any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_book_3, null, false, component);
  }

  public static AnswerBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl builds AnswerBookBindingImpl for this layout and
    // throws on a missing or wrong tag.
    return (AnswerBookBinding)bind(component, view, R.layout.fragment_answer_book_3);
  }
}
