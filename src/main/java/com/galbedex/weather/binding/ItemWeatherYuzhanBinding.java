/*
 * Inflates or binds item_weather_yuzhan and exposes an ImageView and a TextView. The static
 * factories pass the layout id to the library, which calls the public constructor. There,
 * mapBindings collects the root into slot 0 and the two mapped views into slots 1 and 2, which the
 * private constructor then casts into the fields. With no expressions bound, the dirty flag only
 * shows whether a rebind requested by invalidateAll has yet run executeBindings.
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
 * Views of item_weather_yuzhan: the forecast picture of the weather page.
 */
public class ItemWeatherYuzhanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView yuzhanItemIv;

  @NonNull
  public final android.widget.TextView yuzhanItemTitleTv;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yuzhan_item_iv, 1);
        // These slot numbers must match the indexes in the private constructor and stay below the
        // size passed to mapBindings.
        sViewsWithIds.put(R.id.yuzhan_item_title_tv, 2);
    }

    public ItemWeatherYuzhanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemWeatherYuzhanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // yuzhan_item_iv must be an ImageView and yuzhan_item_title_tv a TextView, or these casts
        // throw.
        this.yuzhanItemIv = (android.widget.ImageView) bindings[1];
        this.yuzhanItemTitleTv = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty and requests a rebind, which only clears the flag.
        invalidateAll();
    }

  @NonNull
  public static ItemWeatherYuzhanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherYuzhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeatherYuzhanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherYuzhanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view has to be the root of item_weather_yuzhan for the library to build this binding
    // type.
    return (ItemWeatherYuzhanBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.item_weather_yuzhan);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherYuzhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeatherYuzhanBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_yuzhan, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherYuzhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Returns the root detached, with no parent, so the caller is responsible for adding it to a
    // container.
    return ViewDataBinding.<ItemWeatherYuzhanBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_yuzhan, null, false, bindingComponent);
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
        // Every variable id is reported as handled while the value is discarded, since no variable
        // exists here.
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
