/*
 * Binds the home fragment layout, which embeds three included layouts, to typed view fields and
 * forwards binding work to those included bindings. The static tables tell mapBindings which array
 * slot each view or include lands in, and the private constructor hands those slots to the base
 * class in a fixed order. Changes reported by an include set one bit in mDirtyFlags and request a
 * rebind. executeBindings then clears the bits and runs each include's pending bindings.
 * Invalidation, the pending check and the lifecycle owner are all passed down to the three
 * includes as well.
 */
package com.galbedex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    /**
     * Says which tagged view hosts included layouts and which array slots their bindings take.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // 34 is the bindings array size; it must match the count passed to mapBindings below and
        // exceed the highest slot used, 33.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The view in slot 2 (kept as mLlRoot) holds three includes; name, slot and layout
        // resource line up by position, so include_main_home_top goes to slot 4 and is inflated
        // from R.layout.include_main_home_top.
        INCLUDES.setIncludes(2, 
                new String[] {"include_wuxing_cloth", "include_main_home_top", "include_main_home_top2"},
                new int[] {3, 4, 5},
                new int[] {com.galbedex.calendar.R.layout.include_wuxing_cloth, com.galbedex.calendar.R.layout.include_main_home_top,
                        com.galbedex.calendar.R.layout.include_main_home_top2});
        // Id-mapped views take slots 6 to 33, after the include slots 3 to 5; each slot must be
        // unique and below 34, or one view would overwrite another in the array.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.status_bar, 6);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.cal_fortune_ll, 7);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.img_cal_fortune, 8);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.smart_refresh_layout, 9);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.level_header, 10);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.level_parent, 11);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.second_floor, 12);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tv_appname, 13);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tv_lunar, 14);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tv_solar, 15);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tv_bazi, 16);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.tv_daily_sentence, 17);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.ll_up_arrow, 18);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.btn_set_wall_paper, 19);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.coordinatorLayout, 20);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_tool_app_bar, 21);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.collapsing_toolbar_layout, 22);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.ll_month_calendar, 23);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.net_error, 24);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jiri_layout, 25);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jiri_indicator, 26);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.jiri_cancel, 27);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_view_fragment_front_monthCalendar, 28);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_tool_bar, 29);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.main_tool_bar_weekCalendar, 30);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.nested_scroll_view, 31);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.date_item_scheduling_layout, 32);
        VIEW_ID_MAP.put(com.galbedex.calendar.R.id.date_item_scheduling_rv, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mLlRoot;

    /**
     * mapBindings walks the root view once and returns the filled slot array used by the private
     * constructor.
     */
    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDES, VIEW_ID_MAP));
    }
    /**
     * Each slot is cast to the type the base class expects, in the base constructor's argument
     * order; a view of another type in the layout throws ClassCastException here. The 3 is the
     * number of observed local fields, one per include.
     */
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (com.galbedex.base.views.widget.rv.AutoScrollRecyclerView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.galbedex.base.views.widget.pull.LevelHeader) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (com.galbedex.base.views.widget.ncalendar.calendar.WeekCalendar) bindings[30]
            , (com.galbedex.base.views.widget.ncalendar.calendar.MonthCalendar) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (com.galbedex.calendar.databinding.WuxingClothBinding) bindings[3]
            , (com.galbedex.calendar.databinding.IncludeMainHomeTopBinding) bindings[4]
            , (com.galbedex.calendar.databinding.MainFragmentBinding) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The binding tags mapBindings used to find these views are cleared now that the views are
        // held in fields.
        this.weekLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Slot 2, the host of the includes, is kept privately because the base class takes no
        // field for it.
        this.mLlRoot = (android.widget.LinearLayout) bindings[2];
        this.mLlRoot.setTag(null);
        // Links each include to this binding so its pending work runs as part of this binding's
        // pass.
        setContainedBinding(this.zjrLiveInclude);
        setContainedBinding(this.homeTopInclude);
        setContainedBinding(this.nativeInfoInclude);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind; it also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x8, the bit not tied to any include, so a pass is pending without
        // claiming an include changed.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so a full refresh reaches their views and not only this
        // binding.
        zjrLiveInclude.invalidateAll();
        homeTopInclude.invalidateAll();
        nativeInfoInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock; the includes are then asked outside it, and the
        // first one with work ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (zjrLiveInclude.hasPendingBindings()) {
            return true;
        }
        if (homeTopInclude.hasPendingBindings()) {
            return true;
        }
        if (nativeInfoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to every include so their observers follow this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        zjrLiveInclude.setLifecycleOwner(lifecycleOwner);
        homeTopInclude.setLifecycleOwner(lifecycleOwner);
        nativeInfoInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the include: 0 for the home top binding, 1 for the
        // five-elements binding, 2 for the second home top binding; any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeTopBinding((com.galbedex.calendar.databinding.IncludeMainHomeTopBinding) object, fieldId);
            case 1 :
                return onChangeWuxingClothBinding((com.galbedex.calendar.databinding.WuxingClothBinding) object, fieldId);
            case 2 :
                return onChangeHomeTop2Binding((com.galbedex.calendar.databinding.MainFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeTopBinding(com.galbedex.calendar.databinding.IncludeMainHomeTopBinding HomeTopBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class request a
        // rebind; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWuxingClothBinding(com.galbedex.calendar.databinding.WuxingClothBinding WuxingClothBinding, int fieldId) {
        // Same rule as above for the five-elements include, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeTop2Binding(com.galbedex.calendar.databinding.MainFragmentBinding HomeTop2Binding, int fieldId) {
        // Same rule for the second home top include, setting bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change during the pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, in this fixed order.
        executeBindingsOn(zjrLiveInclude);
        executeBindingsOn(homeTopInclude);
        executeBindingsOn(nativeInfoInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeTopInclude
        flag 1 (0x2L): zjrLiveInclude
        flag 2 (0x4L): nativeInfoInclude
        flag 3 (0x8L): null
    flag mapping end*/
}
