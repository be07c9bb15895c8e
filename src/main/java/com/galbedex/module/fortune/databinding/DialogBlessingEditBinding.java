/*
 * Binds the dialog_blessing_edit layout to typed view references: an edit field, a RecyclerView
 * and two TextViews, each held in a final field that is set once in the constructor. All four
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id. The shorter
 * overloads fill in DataBindingUtil's default component, and the single-argument form also uses no
 * parent. The bind overloads wrap a view that is already inflated and cast the library's result to
 * this type. The class is abstract, so a subclass must look up the views and pass them in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.fortune.R;

public abstract class DialogBlessingEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Takes views already found by the subclass and passes _localFieldCount through to
   * ViewDataBinding unchanged.
   */
  protected DialogBlessingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, RecyclerView rv, TextView tvConfirm, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @NonNull
  public static DialogBlessingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the returned root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBlessingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlessingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_blessing_edit into root, attaching it only when attachToRoot is true, and
    // returns the binding tied to the inflated view.
    return ViewDataBinding.<DialogBlessingEditBinding>inflateInternal(inflater, R.layout.dialog_blessing_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBlessingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the caller must
    // add the view itself.
    return ViewDataBinding.<DialogBlessingEditBinding>inflateInternal(inflater, R.layout.dialog_blessing_edit, null, false, component);
  }

  public static DialogBlessingEditBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_blessing_edit, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlessingEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding for the layout id passed here.
    return (DialogBlessingEditBinding) ViewDataBinding.bind(component, view, R.layout.dialog_blessing_edit);
  }
}
