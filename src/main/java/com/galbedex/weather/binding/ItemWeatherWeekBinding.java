/*
 * Inflates or binds item_weather_week and exposes its seven views: one ImageView and six
 * TextViews. Each static factory hands the layout id to the library, which calls the public
 * constructor. There, mapBindings fills an eight-slot array using sViewsWithIds, and the private
 * constructor copies slots 1 to 7 into the fields. No expression is bound, so invalidateAll and
 * executeBindings do nothing but set and clear the dirty flag that hasPendingBindings reads.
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
 * Views of item_weather_week: one day of the week forecast.
 */
public class ItemWeatherWeekBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView weekAirTv;

  @NonNull
  public final android.widget.TextView weekDateTv;

  @NonNull
  public final android.widget.TextView weekDayTv;

  @NonNull
  public final android.widget.TextView weekTempTv;

  @NonNull
  public final android.widget.ImageView weekWeatherIv;

  @NonNull
  public final android.widget.TextView weekWeatherTv;

  @NonNull
  public final android.widget.TextView weekWindTv;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week_air_tv, 1);
        sViewsWithIds.put(R.id.week_date_tv, 2);
        sViewsWithIds.put(R.id.week_day_tv, 3);
        sViewsWithIds.put(R.id.week_temp_tv, 4);
        sViewsWithIds.put(R.id.week_weather_iv, 5);
        sViewsWithIds.put(R.id.week_weather_tv, 6);
        // Slots run from 1 to 7. mapBindings is given 8 so that slot 0 can hold the root.
        sViewsWithIds.put(R.id.week_wind_tv, 7);
    }

    public ItemWeatherWeekBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Raising the slot count without a matching sViewsWithIds entry leaves the extra slots
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemWeatherWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.weekAirTv = (android.widget.TextView) bindings[1];
        this.weekDateTv = (android.widget.TextView) bindings[2];
        this.weekDayTv = (android.widget.TextView) bindings[3];
        this.weekTempTv = (android.widget.TextView) bindings[4];
        // week_weather_iv is the only ImageView; every other slot is cast to TextView. A type
        // change in the layout must be mirrored in these casts.
        this.weekWeatherIv = (android.widget.ImageView) bindings[5];
        this.weekWeatherTv = (android.widget.TextView) bindings[6];
        this.weekWindTv = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding starts dirty and asks for a rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

  @NonNull
  public static ItemWeatherWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeatherWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherWeekBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Only a view that is the root of item_weather_week can be bound to this class.
    return (ItemWeatherWeekBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.item_weather_week);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemWeatherWeekBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_week, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemWeatherWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeatherWeekBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.item_weather_week, null, false, bindingComponent);
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables or observables to give other
                // bits a meaning.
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
        // No variable is stored: the value is dropped and true is returned for any id.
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
