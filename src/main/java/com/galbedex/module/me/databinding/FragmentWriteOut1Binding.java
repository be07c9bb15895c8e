/*
 * Holds typed references to the account field, password field and confirm button of
 * fragment_write_out_1, each set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view already inflated from the same
 * layout instead of inflating a new one.
 */
package com.galbedex.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.me.R;

/**
 * Binding for fragment_write_out_1, the page that checks the account and deletes it.
 */
public abstract class FragmentWriteOut1Binding extends ViewDataBinding {
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button okButton;

  protected FragmentWriteOut1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditText, EditText passwordEditText, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditText = accountEditText;
    this.passwordEditText = passwordEditText;
    this.okButton = okButton;
  }

  @NonNull
  public static FragmentWriteOut1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, like the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWriteOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding type, so the result can be returned as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_write_out_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWriteOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_write_out_1, null, false, component);
  }

  public static FragmentWriteOut1Binding bind(@NonNull View view) {
    // The view must be the root of a fragment_write_out_1 layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWriteOut1Binding bind(@NonNull View view, @Nullable Object component) {
    // The default-component overloads route here and to the inflate above; the component argument
    // may be null.
    return (FragmentWriteOut1Binding)bind(component, view, R.layout.fragment_write_out_1);
  }
}
