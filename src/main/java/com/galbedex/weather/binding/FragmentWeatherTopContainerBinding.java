/*
 * Inflates or binds fragment_weather_top_container and exposes its ViewPager as weatherVp. Every
 * static factory passes the layout id to the data binding library. The library then calls the
 * public constructor, where mapBindings walks the inflated tree and fills an array with the root
 * in slot 0 and the pager in the slot that sViewsWithIds gives it. No expression is bound, so the
 * dirty flag only records that a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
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
 * Views of fragment_weather_top_container: the pager of the city pages of the weather tab.
 */
public class FragmentWeatherTopContainerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager weatherVp;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array. It must match the index that the private
        // constructor reads, and it must stay below the size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.weather_vp, 1);
    }

    public FragmentWeatherTopContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherTopContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast needs the view with id weather_vp to be a ViewPager. Any other view type in the
        // layout throws ClassCastException here.
        this.weatherVp = (androidx.viewpager.widget.ViewPager) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the library can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

  @NonNull
  public static FragmentWeatherTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherTopContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWeatherTopContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherTopContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_weather_top_container layout for the library to map
    // it to this class.
    return (FragmentWeatherTopContainerBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.fragment_weather_top_container);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherTopContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWeatherTopContainerBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.fragment_weather_top_container, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherTopContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWeatherTopContainerBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.fragment_weather_top_container, null, false, bindingComponent);
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because this binding has no variables or observed
                // fields.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable is ever registered and no
        // change can mark the binding dirty.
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
