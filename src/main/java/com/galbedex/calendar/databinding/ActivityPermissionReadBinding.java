/*
 * Holds typed references to the views of the activity_permission_read layout and offers static
 * bind and inflate entry points that create the binding. Each overload without a component
 * argument forwards to its component-taking form with DataBindingUtil.getDefaultComponent(). That
 * form hands the layout id to the ViewDataBinding helpers and casts the result. The constructor
 * stores each view under its layout name, and for three views also under a second name, so
 * iconView, footerText and recyclerView are the same objects as iv, tv3 and rv.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.calendar.R;

public abstract class ActivityPermissionReadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIc;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final View iv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;
  /** The names PermissionReadActivity uses: the status-bar spacer, the privacy text, the list. */
  @NonNull
  public final View iconView;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected, so it runs from a subclass constructor that has already looked the views up.
   * _localFieldCount tells the base class how many observed objects the subclass tracks.
   */
  protected ActivityPermissionReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appIc, TextView button1, TextView button2, View iv,
      RecyclerView rv, TextView tv1, TextView tv2, TextView tv21, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIc = appIc;
    this.button1 = button1;
    this.button2 = button2;
    this.iv = iv;
    this.rv = rv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    // These three lines alias views already stored rather than looking up new ones, so a change
    // made through either name is seen through the other.
    this.iconView = iv;
    this.footerText = tv3;
    this.recyclerView = rv;
  }

  /**
   * Binds a view tree that is already inflated, using the process-wide default binding component.
   */
  public static ActivityPermissionReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionReadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the data binding mapper can pick the binding class for it; the cast
    // assumes the view was inflated from activity_permission_read.
    return (ActivityPermissionReadBinding)bind(bindingComponent, view, R.layout.activity_permission_read);
  }

  @NonNull
  public static ActivityPermissionReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root, layout
    // params on the layout's outer element are not applied.
    return (ActivityPermissionReadBinding)inflateInternal(inflater, R.layout.activity_permission_read, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActivityPermissionReadBinding)inflateInternal(inflater, R.layout.activity_permission_read, null, false, bindingComponent);
  }
}
