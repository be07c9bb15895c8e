/*
 * Holds typed references to the views of the activity_gp_add_user layout and offers static
 * factories that create or attach a binding for it. The inflate variants go through
 * inflateInternal with R.layout.activity_gp_add_user. bindView goes through bind on a view already
 * inflated from that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated component-taking
 * overloads. A concrete subclass supplies the view instances through the protected constructor, so
 * every public field is set once and never reassigned.
 */
package com.galbedex.module.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.fortune.R;

public abstract class ActivityGpAddUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final RadioButton sexFemale;

  @NonNull
  public final RadioButton sexMale;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tipUser;

  @NonNull
  public final RecyclerView userRv;

  /**
   * Each view argument is stored once in a final field; _localFieldCount goes straight to
   * ViewDataBinding and counts observed local fields, which the subclass in this document passes
   * as 0.
   */
  protected ActivityGpAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdayTv, TextView cityTv, ImageView lineIv, EditText nameEt, RadioButton sexFemale,
      RadioButton sexMale, RadioGroup sexRg, TextView submitBtn, TextView tipUser,
      RecyclerView userRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayTv = birthdayTv;
    this.cityTv = cityTv;
    this.lineIv = lineIv;
    this.nameEt = nameEt;
    this.sexFemale = sexFemale;
    this.sexMale = sexMale;
    this.sexRg = sexRg;
    this.submitBtn = submitBtn;
    this.tipUser = tipUser;
    this.userRv = userRv;
  }

  /**
   * The result of bind is cast to ActivityGpAddUserBinding, so the view must be the root of an
   * activity_gp_add_user layout for the cast to hold.
   */
  public static ActivityGpAddUserBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpAddUserBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGpAddUserBinding)bind(component, view, R.layout.activity_gp_add_user);
  }

  @NonNull
  public static ActivityGpAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout parameters for the inflated root view,
   * and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityGpAddUserBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGpAddUserBinding inflateAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGpAddUserBinding)inflateInternal(inflater, R.layout.activity_gp_add_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGpAddUserBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root view has no parent and no
    // parent-derived layout parameters until the caller adds it somewhere.
    return (ActivityGpAddUserBinding)inflateInternal(inflater, R.layout.activity_gp_add_user, null, false, component);
  }
}
