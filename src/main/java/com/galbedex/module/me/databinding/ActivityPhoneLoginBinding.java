/*
 * Gives typed access to the activity_phone_login layout. Fifteen views become final fields
 * annotated non-null and assigned once in the constructor, and static factories either inflate the
 * layout or bind an already inflated view. Every factory ends in ViewDataBinding, which gets
 * ActivityPhoneLoginBindingImpl from the module's DataBinderMapperImpl. That class finds each view
 * by id and passes them in this constructor's order.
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

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final CheckBox seeCheckBox;

  /**
   * Comes from login_agreement.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageButton backButton;

  /**
   * Comes from login_forget_btn; okButton and registerButton come from login_ok_btn and
   * login_register_btn.
   */
  @NonNull
  public final Button forgetButton;

  @NonNull
  public final Button okButton;

  /**
   * The layout's root view, which is slot 0 in the implementation.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * An ImageView with id login_phone_clean, not a Button.
   */
  @NonNull
  public final ImageView cleanIcon;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolLayout;

  /**
   * The implementation supplies these views by casting fixed slots, so this parameter order and
   * the casts there must change together.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, ImageView lockIcon, ImageView phoneIcon, CheckBox seeCheckBox,
      TextView agreementText, ImageButton backButton, Button forgetButton, Button okButton,
      LinearLayout rootLayout, ImageView cleanIcon, EditText phoneEditText,
      EditText passwordEditText, Button registerButton, TextView titleText,
      RelativeLayout toolLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.lockIcon = lockIcon;
    this.phoneIcon = phoneIcon;
    this.seeCheckBox = seeCheckBox;
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.forgetButton = forgetButton;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.cleanIcon = cleanIcon;
    this.phoneEditText = phoneEditText;
    this.passwordEditText = passwordEditText;
    this.registerButton = registerButton;
    this.titleText = titleText;
    this.toolLayout = toolLayout;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws IllegalArgumentException through the mapper when the view's root tag is not the one
    // for activity_phone_login.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
