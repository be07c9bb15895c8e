/*
 * Inflates or binds item_weather_sun_raise and exposes a ProgressBar and two TextViews. All static
 * factories pass the layout id to the library, which calls the public constructor. There,
 * mapBindings fills a four-slot array from the ids in sViewsWithIds, with the root in slot 0, and
 * the private constructor casts slots 1 to 3 into the fields. The dirty flag records only whether
 * a rebind is pending, since no expression is evaluated.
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
 * Views of item_weather_sun_raise: sunrise, sunset and how much of the daylight has passed.
 */
public class ItemWeatherSunRaiseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar sunDayPb;

  @NonNull
  public final android.widget.TextView sunRaiseTv;

  @NonNull
  public final android.widget.TextView sunSetTv;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sun_day_pb, 1);
        sViewsWithIds.put(R.id.sun_raise_tv, 2);
        // Slot numbers here must match the indexes read in the private constructor, and the size
        // given to mapBindings must be one more than the highest slot.
        sViewsWithIds.put(R.id.sun_set_tv, 3);
    }

    public ItemWeatherSunRaiseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemWeatherSunRaiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // sun_day_pb must be a ProgressBar, or this cast throws ClassCastException when the
        // binding is built.
        this.sunDayPb = (android.widget.ProgressBar) bindings[1];
        this.sunRaiseTv = (android.widget.TextView) bindings[2];
        this.sunSetTv = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the dirty flag and asks the library for a rebind, which only clears the flag
        // again.
        invalidateAll();
    }

  @NonNull
  public static ItemWeatherSunRaiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherSunRaiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeatherSunRaiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherSunRaiseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view that is the root of item_weather_sun_raise.
    return (ItemWeatherSunRaiseBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.item_weather_sun_raise);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherSunRaiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeatherSunRaiseBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_sun_raise, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherSunRaiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return ViewDataBinding.<ItemWeatherSunRaiseBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_sun_raise, null, false, bindingComponent);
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
        // Reports true for every id even though nothing is stored, since the binding has no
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
