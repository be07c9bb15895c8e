/*
 * Concrete binding for fragment_main_total_weather that wires two included layouts into the parent
 * binding and keeps them in step with it. Static tables give mapBindings the slot for each id'd
 * view. They also tell it which include tags inside slots 0 and 1 become nested bindings at slots
 * 3 and 2. After construction, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both nested bindings. Changes they report set bits 0x1 and 0x2
 * in the dirty word, while 0x4 stands for a full rebind.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.calendar.R;

public class FragmentMainTotalWeatherBindingImpl extends FragmentMainTotalWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count, matching the size passed to mapBindings; includes are
        // registered by the slot of the view that contains them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include tagged include_weather_loading inside the root (slot 0) is bound with layout
        // include_weather_loading and stored at slot 3, which the constructor passes as
        // weatherTopBar.
        sIncludes.setIncludes(0, 
            new String[] {"include_weather_loading"},
            new int[] {3},
            new int[] {R.layout.include_weather_loading});
        // The include inside slot 1, the totalLayoutMain FrameLayout, is stored at slot 2 and
        // passed as includeWeatherLoading.
        sIncludes.setIncludes(1, 
            new String[] {"include_weather_top_1"},
            new int[] {2},
            new int[] {R.layout.include_weather_top_1});
        // Plain id'd views take slots 4 to 14, because slots 0 to 3 are used by the root,
        // totalLayoutMain and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_bg, 4);
        sViewsWithIds.put(R.id.bar_layout, 5);
        sViewsWithIds.put(R.id.status_bar_weather, 6);
        sViewsWithIds.put(R.id.back_to_weather, 7);
        sViewsWithIds.put(R.id.weather_info, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.main_collapsing_layout, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(com.welsatec.calfun.R.id.tab_layout, 12);
        sViewsWithIds.put(com.welsatec.calfun.R.id.refresh_iv, 13);
        sViewsWithIds.put(com.welsatec.calfun.R.id.vp, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMainTotalWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMainTotalWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects, the two nested bindings, matching localFieldId
        // cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.galbedex.weather.binding.WeatherTop1Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.galbedex.weather.binding.WeatherLoadingBinding) bindings[3]
            );
        // Marking each nested binding as contained routes a rebind the child requests through this
        // binding, rather than leaving the child on its own schedule.
        setContainedBinding(this.includeWeatherLoading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the root and totalLayoutMain.
        this.totalLayoutMain.setTag(null);
        setContainedBinding(this.weatherTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit; the nested bindings are invalidated separately
                // because their state is not kept in this word.
                mDirtyFlags = 0x4L;
        }
        includeWeatherLoading.invalidateAll();
        weatherTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, so anyone waiting on this binding
        // also waits for the includes.
        if (includeWeatherLoading.hasPendingBindings()) {
            return true;
        }
        if (weatherTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included layouts observe lifecycle-aware data with it
        // too; without this they would have no owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeWeatherLoading.setLifecycleOwner(lifecycleOwner);
        weatherTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping: 0 is includeWeatherLoading and 1 is
        // weatherTopBar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWeatherLoading((com.galbedex.weather.binding.WeatherTop1Binding) object, fieldId);
            case 1 :
                return onChangeWeatherTopBar((com.galbedex.weather.binding.WeatherLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWeatherLoading(com.galbedex.weather.binding.WeatherTop1Binding IncludeWeatherLoading, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1 and returns true; any other
        // id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherTopBar(com.galbedex.weather.binding.WeatherLoadingBinding WeatherTopBar, int fieldId) {
        // Same rule for the second nested binding, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child bindings run, so a change
            // raised during them marks the word dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, loading include first; this
        // layout has no expressions of its own to evaluate.
        executeBindingsOn(includeWeatherLoading);
        executeBindingsOn(weatherTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWeatherLoading
        flag 1 (0x2L): weatherTopBar
        flag 2 (0x4L): null
    flag mapping end*/
}
