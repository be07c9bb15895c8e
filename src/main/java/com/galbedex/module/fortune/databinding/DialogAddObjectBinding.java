/*
 * Holds the views of the dialog_add_object layout: one EditText and two TextViews. Its static
 * factories inflate that layout through inflateInternal or bind an already inflated view through
 * bind. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated component-taking overloads. A subclass passes the three views to the
 * protected constructor, which stores each once.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.fortune.R;

public abstract class DialogAddObjectBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order is inputEt, titleTv, submitTv, not the field declaration order, so a
   * subclass passing two TextViews must match this order or titleTv and submitTv swap silently.
   */
  protected DialogAddObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEt, TextView titleTv, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEt = inputEt;
    this.titleTv = titleTv;
    this.submitTv = submitTv;
  }

  /**
   * The cast of bind's result requires the view to be the root of a dialog_add_object layout.
   */
  public static DialogAddObjectBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddObjectBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogAddObjectBinding)bind(component, view, R.layout.dialog_add_object);
  }

  @NonNull
  public static DialogAddObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters for the inflated root view, and the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static DialogAddObjectBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddObjectBinding inflateAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAddObjectBinding)inflateInternal(inflater, R.layout.dialog_add_object, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddObjectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root with no parent-derived layout parameters.
    return (DialogAddObjectBinding)inflateInternal(inflater, R.layout.dialog_add_object, null, false, component);
  }
}
