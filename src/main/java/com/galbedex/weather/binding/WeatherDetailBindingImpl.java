/*
 * Creates the weather detail binding from an inflated root. mapBindings walks the view tree into a
 * 41-slot array, placing the root at slot 0 and every view whose id is in sViewsWithIds at the
 * slot given there. The private constructor then casts each slot into the matching parameter of
 * the parent constructor. sIncludes is null and the class holds no variables or observed fields,
 * so after construction the only state is a dirty flag. invalidateAll sets it and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is set.
 */
package com.galbedex.weather.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbedex.weather.R;

public class WeatherDetailBindingImpl extends WeatherDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 40 in the order the ids appear here, and the constructor reads them back
        // by number. Renumbering an entry here therefore means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.top_grid_layout, 2);
        sViewsWithIds.put(R.id.image_height_v, 3);
        sViewsWithIds.put(R.id.top_grid_rv, 4);
        sViewsWithIds.put(R.id.top_tip_card_layout, 5);
        sViewsWithIds.put(R.id.top_tip_card, 6);
        sViewsWithIds.put(R.id.top_tip_tv_tip, 7);
        sViewsWithIds.put(R.id.top_tip_tv, 8);
        sViewsWithIds.put(R.id.dangerous_rv, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.current_layout, 11);
        sViewsWithIds.put(R.id.current_card, 12);
        sViewsWithIds.put(R.id.wind_tv, 13);
        sViewsWithIds.put(R.id.current_temp_tv, 14);
        sViewsWithIds.put(R.id.current_weather, 15);
        sViewsWithIds.put(R.id.body_feel_tv, 16);
        sViewsWithIds.put(R.id.current_air, 17);
        sViewsWithIds.put(R.id.current_air_circle, 18);
        sViewsWithIds.put(R.id.current_air_tv, 19);
        sViewsWithIds.put(R.id.ad_container, 20);
        sViewsWithIds.put(R.id.ad_1_layout, 21);
        sViewsWithIds.put(R.id.ad_1_iv, 22);
        sViewsWithIds.put(R.id.ad_2_layout, 23);
        sViewsWithIds.put(R.id.ad_2_iv, 24);
        sViewsWithIds.put(R.id.line_today, 25);
        sViewsWithIds.put(R.id.line_tomorrow, 26);
        sViewsWithIds.put(R.id.tv_1, 27);
        sViewsWithIds.put(R.id.today_weather_iv, 28);
        sViewsWithIds.put(R.id.today_between_temp, 29);
        sViewsWithIds.put(R.id.today_air_card, 30);
        sViewsWithIds.put(R.id.today_air_tv, 31);
        sViewsWithIds.put(R.id.today_weather, 32);
        sViewsWithIds.put(R.id.tv_2, 33);
        sViewsWithIds.put(R.id.tomorrow_weather_iv, 34);
        sViewsWithIds.put(R.id.tomorrow_between_temp, 35);
        sViewsWithIds.put(R.id.tomorrow_air_card, 36);
        sViewsWithIds.put(R.id.tomorrow_air_tv, 37);
        sViewsWithIds.put(R.id.tomorrow_weather, 38);
        sViewsWithIds.put(R.id.bottom_line, 39);
        sViewsWithIds.put(R.id.mainRv, 40);
    }

    public WeatherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the 40 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private WeatherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields are tracked. Each cast picks the slot
        // for its field's id: ad1Iv is the first parameter and ad_1_iv maps to 22, so bindings[22]
        // is passed first, while refreshLayout takes slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[39]
            , (android.widget.FrameLayout) bindings[17]
            , (com.galbedex.module.weather.view.widget.AirCircleView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.galbedex.base.views.widget.rv.AutoScrollRecyclerView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            );
        // refreshLayout is the root, so this clears the root's tag after mapping; setRootTag then
        // ties this binding to the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first bind. mDirtyFlags starts at all ones
        // from its initializer, which runs before this constructor body.
        invalidateAll();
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
        // No variables exist here, so any id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
