/*
 * Abstract typed holder for the to-do editor's eight views; the concrete binding that
 * DataBindingUtil resolves for activity_backlog_edit passes them in through the protected
 * constructor. Callers get an instance by inflating the layout with inflate or by wrapping an
 * already inflated view with bind, and each cast relies on the layout being registered with this
 * binding type.
 */
package com.galbedex.module.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The to-do editor (activity_backlog_edit): title, done box, subtasks, lunar switch, time and delete.
 */
public abstract class BacklogEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deleteBtn;

  @NonNull
  public final android.widget.CheckBox lunarCheck;

  @NonNull
  public final android.widget.EditText mainContentTv;

  @NonNull
  public final android.widget.TextView notThisUidTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subContentRv;

  @NonNull
  public final android.widget.EditText subContentTv;

  @NonNull
  public final android.widget.FrameLayout timeLayout;

  @NonNull
  public final android.widget.ImageView tipIv;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; each view
   * argument is stored as given.
   */
  protected BacklogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deleteBtn,
      android.widget.CheckBox lunarCheck,
      android.widget.EditText mainContentTv,
      android.widget.TextView notThisUidTip,
      androidx.recyclerview.widget.RecyclerView subContentRv,
      android.widget.EditText subContentTv,
      android.widget.FrameLayout timeLayout,
      android.widget.ImageView tipIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.lunarCheck = lunarCheck;
    this.mainContentTv = mainContentTv;
    this.notThisUidTip = notThisUidTip;
    this.subContentRv = subContentRv;
    this.subContentTv = subContentTv;
    this.timeLayout = timeLayout;
    this.tipIv = tipIv;
  }

  @NonNull
  public static BacklogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (BacklogEditBinding) DataBindingUtil.inflate(inflater, com.galbedex.module.calendar.R.layout.activity_backlog_edit, root, attachToRoot);
  }

  @NonNull
  public static BacklogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view comes back detached, without layout parameters from any
    // parent.
    return (BacklogEditBinding) DataBindingUtil.inflate(inflater, com.galbedex.module.calendar.R.layout.activity_backlog_edit, null, false);
  }

  public static BacklogEditBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; DataBindingUtil.bind returns null when the
    // view is not a binding layout root.
    return (BacklogEditBinding) DataBindingUtil.bind(view);
  }
}
