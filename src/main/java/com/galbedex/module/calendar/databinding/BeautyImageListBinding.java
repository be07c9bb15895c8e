/*
 * Typed holder for the gallery layout's single list; the binding that DataBindingUtil resolves for
 * activity_beauty_image_list supplies it through the constructor, and callers reach it through
 * inflate or bind.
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
 * The beauty-image gallery (activity_beauty_image_list): its list.
 */
public abstract class BeautyImageListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  protected BeautyImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static BeautyImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this three-argument inflate exists here, so callers must name the parent and the attach
    // choice.
    return (BeautyImageListBinding) DataBindingUtil.inflate(inflater, com.galbedex.module.calendar.R.layout.activity_beauty_image_list, root, attachToRoot);
  }

  public static BeautyImageListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_beauty_image_list; returns null when the view is
    // not a binding layout root.
    return (BeautyImageListBinding) DataBindingUtil.bind(view);
  }
}
