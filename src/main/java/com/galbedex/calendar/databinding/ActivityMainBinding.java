/*
 * Base binding class for the main screen. It exposes one final field per mapped view plus the
 * root, and a subclass fills those fields once through the protected constructor. The static
 * inflate and bind go through ViewDataBinding with the default binding component, so the binding
 * class created is the one mapped to R.layout.activity_main.
 */
package com.galbedex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galbedex.calendar.R;

/**
 * Holds the views of R.layout.activity_main: the five tab buttons with their icons and badges,
 * the floating fortune button and the root. It declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull public final FrameLayout adLayout;
  @NonNull public final View blessBadge;
  @NonNull public final View homeBadge;
  @NonNull public final View ivCloseAd;
  @NonNull public final ImageView ivFortune;
  @NonNull public final ImageView ivTabBless;
  @NonNull public final ImageView ivTabHome;
  @NonNull public final ImageView ivTabTool;
  @NonNull public final ImageView ivTabWeather;
  @NonNull public final ImageView ivTabYellow;
  /**
   * The layout's root view; the Impl fills it from slot 0 of the mapped array.
   */
  @NonNull public final RelativeLayout mainLayout;
  @NonNull public final RelativeLayout tabBless;
  @NonNull public final RelativeLayout tabHome;
  @NonNull public final RelativeLayout tabTool;
  @NonNull public final RelativeLayout tabWeather;
  @NonNull public final RelativeLayout tabYellow;

  /**
   * Only stores what it is given, so the caller's argument order decides which view lands in which
   * field. _localFieldCount is the number of observed fields the subclass handles.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, View blessBadge, View homeBadge, View ivCloseAd, ImageView ivFortune,
      ImageView ivTabBless, ImageView ivTabHome, ImageView ivTabTool, ImageView ivTabWeather,
      ImageView ivTabYellow, RelativeLayout mainLayout, RelativeLayout tabBless, RelativeLayout tabHome,
      RelativeLayout tabTool, RelativeLayout tabWeather, RelativeLayout tabYellow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.blessBadge = blessBadge;
    this.homeBadge = homeBadge;
    this.ivCloseAd = ivCloseAd;
    this.ivFortune = ivFortune;
    this.ivTabBless = ivTabBless;
    this.ivTabHome = ivTabHome;
    this.ivTabTool = ivTabTool;
    this.ivTabWeather = ivTabWeather;
    this.ivTabYellow = ivTabYellow;
    this.mainLayout = mainLayout;
    this.tabBless = tabBless;
    this.tabHome = tabHome;
    this.tabTool = tabTool;
    this.tabWeather = tabWeather;
    this.tabYellow = tabYellow;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding mapped to that layout id. The
    // cast relies on that binding being an ActivityMainBinding.
    return (ActivityMainBinding) inflateInternal(inflater, R.layout.activity_main, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id, not the view, chooses the binding class, so the view passed in must be the root
   * inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
