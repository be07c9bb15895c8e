/*
 * Gives typed access to the activity_phone_find layout. Seventeen views are exposed as final
 * fields annotated non-null and filled once by the constructor, and static factories either
 * inflate the layout or bind an existing view. The factories pass through ViewDataBinding, which
 * asks the module's DataBinderMapperImpl for the implementation. That implementation looks the
 * views up by id and supplies them in constructor order.
 */
package com.galbedex.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.module.me.R;

public abstract class ActivityPhoneFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkP0Icon;

  @NonNull
  public final ImageView codeIcon;

  /**
   * This is a Button, even though its id is icon_find_code.
   */
  @NonNull
  public final Button findCodeButton;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * The CheckBox with id icon_see.
   */
  @NonNull
  public final CheckBox seeCheckBox;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button okButton;

  /**
   * The ImageButton with id login_phone_cancel.
   */
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolLayout;

  /**
   * Comes from login_zone_code_et and is separate from phoneEditText, which comes from
   * login_phone_et.
   */
  @NonNull
  public final EditText zoneCodeEditText;

  /**
   * The layout's root view itself, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Comes from tv_agree.
   */
  @NonNull
  public final TextView agreeText;

  /**
   * Argument order must match the casts in ActivityPhoneFindBindingImpl. Swapping two arguments of
   * the same type silently wires the wrong view, while mismatched types fail with
   * ClassCastException.
   */
  protected ActivityPhoneFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkP0Icon, ImageView codeIcon, Button findCodeButton, ImageView lockIcon,
      ImageView phoneIcon, CheckBox seeCheckBox, ImageButton backButton, Button okButton,
      ImageButton cancelButton, EditText codeEditText, EditText phoneEditText,
      EditText passwordEditText, TextView titleText, RelativeLayout toolLayout,
      EditText zoneCodeEditText, LinearLayout rootLayout, TextView agreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkP0Icon = checkP0Icon;
    this.codeIcon = codeIcon;
    this.findCodeButton = findCodeButton;
    this.lockIcon = lockIcon;
    this.phoneIcon = phoneIcon;
    this.seeCheckBox = seeCheckBox;
    this.backButton = backButton;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.codeEditText = codeEditText;
    this.phoneEditText = phoneEditText;
    this.passwordEditText = passwordEditText;
    this.titleText = titleText;
    this.toolLayout = toolLayout;
    this.zoneCodeEditText = zoneCodeEditText;
    this.rootLayout = rootLayout;
    this.agreeText = agreeText;
  }

  @NonNull
  public static ActivityPhoneFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_find, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_find, null, false, component);
  }

  public static ActivityPhoneFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must be the one registered for activity_phone_find, otherwise the mapper
    // throws IllegalArgumentException.
    return (ActivityPhoneFindBinding)bind(component, view, R.layout.activity_phone_find);
  }
}
