package com.galbedex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_fragment_container: a toolbar over the frame a single page is put in.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
