/*
 * Inflates or binds item_weather_ad, whose root view is itself the FrameLayout exposed as
 * adItemContainer. Every static factory passes the layout id to the library, and the library calls
 * the public constructor. There, mapBindings fills a single slot, the root. No expression is
 * bound, so the dirty flag only tells whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package com.galbedex.weather.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

/**
 * Views of item_weather_ad: the frame a native ad of the weather page is shown in.
 */
public class ItemWeatherAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adItemContainer;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map stays empty because no child view is held. The only view this binding needs is
        // the root, which mapBindings puts in slot 0 on its own.
        sViewsWithIds = new SparseIntArray();
    }

    public ItemWeatherAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemWeatherAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the root element of item_weather_ad must be a FrameLayout or this
        // cast throws.
        this.adItemContainer = (android.widget.FrameLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root, so the library can find this object from the view
        // afterwards.
        setRootTag(root);
        invalidateAll();
    }

  @NonNull
  public static ItemWeatherAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. The binding returned is for the
    // inflated layout either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeatherAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemWeatherAdBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.item_weather_ad);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeatherAdBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_ad, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent, so the layout_ attributes of the root element take effect only once
    // the caller adds the view to a parent.
    return ViewDataBinding.<ItemWeatherAdBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_ad, null, false, bindingComponent);
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value dropped, because this binding stores no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions: a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
