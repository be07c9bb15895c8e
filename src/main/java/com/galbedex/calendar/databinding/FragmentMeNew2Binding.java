/*
 * Abstract binding for the fragment_me_new_2 layout that gives typed access to its app bar,
 * collapsing toolbar parts, an included header binding and a RecyclerView, plus static bind and
 * inflate entry points. A subclass looks up the views and passes them to the protected
 * constructor, which stores each in a final field. Forms without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). The component-taking forms pass
 * R.layout.fragment_me_new_2 to the ViewDataBinding helpers and cast the result to this type.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galbedex.calendar.R;

public abstract class FragmentMeNew2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is a nested binding for an included layout, not a View; its own views are reached through
   * it.
   */
  @NonNull
  public final IncludeMeAdBinding includedHeader;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout mineInfoLayout;

  @NonNull
  public final View meInfoDiv;

  @NonNull
  public final ImageView meInfoUserBgImage;

  @NonNull
  public final Toolbar meInfoUserTitleToolbar;

  @NonNull
  public final LinearLayout meTitleLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RecyclerView userListRv;

  /**
   * Parameters arrive by position from the subclass; swapping two of the same type, such as the
   * two ImageViews, would compile but bind the wrong views.
   */
  protected FragmentMeNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeMeAdBinding includedHeader, ImageView ivUserAvatar,
      ConstraintLayout mineInfoLayout, View meInfoDiv, ImageView meInfoUserBgImage,
      Toolbar meInfoUserTitleToolbar, LinearLayout meTitleLayout,
      CollapsingToolbarLayout toolbarLayout, RecyclerView userListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedHeader = includedHeader;
    this.ivUserAvatar = ivUserAvatar;
    this.mineInfoLayout = mineInfoLayout;
    this.meInfoDiv = meInfoDiv;
    this.meInfoUserBgImage = meInfoUserBgImage;
    this.meInfoUserTitleToolbar = meInfoUserTitleToolbar;
    this.meTitleLayout = meTitleLayout;
    this.toolbarLayout = toolbarLayout;
    this.userListRv = userListRv;
  }

  /**
   * Uses the process-wide default component.
   */
  public static FragmentMeNew2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeNew2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_me_new_2.
    return (FragmentMeNew2Binding)bind(bindingComponent, view, R.layout.fragment_me_new_2);
  }

  @NonNull
  public static FragmentMeNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params, and the tree is added to it only if attachToRoot is
    // true.
    return (FragmentMeNew2Binding)inflateInternal(inflater, R.layout.fragment_me_new_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMeNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is not yet in any hierarchy.
    return (FragmentMeNew2Binding)inflateInternal(inflater, R.layout.fragment_me_new_2, null, false, bindingComponent);
  }
}
