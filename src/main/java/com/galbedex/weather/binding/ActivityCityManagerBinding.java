/*
 * Holds direct references to the six id'd views of the activity_city_manager layout: the action
 * bar, the pull-to-refresh frame, its list, and the add, edit and submit controls. An instance
 * comes from one of the static inflate overloads or from bind on an already inflated root, and
 * each of these ends in ViewDataBinding's inflateInternal or bind with this layout's id. The
 * public constructor walks the view tree into a slot array, and the private one copies each slot
 * into its final field. The layout has no variables or expressions, so the remaining methods only
 * track whether a rebind is pending.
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
 * Views of activity_city_manager, the city manager: the list in its pull-to-refresh and the edit/add bar.
 */
public class ActivityCityManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout allActionLayout;

  @NonNull
  public final in.srain.cube.views.ptr.PtrFrameLayout cityManagerPtr;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cityManagerRv;

  @NonNull
  public final android.widget.ImageView cityManagerToolBarAdd;

  @NonNull
  public final android.widget.ImageView cityManagerToolBarEdit;

  @NonNull
  public final android.widget.TextView editSubmitTv;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 6 and the array size passed in the constructor is
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_action_layout, 1);
        sViewsWithIds.put(R.id.city_manager_ptr, 2);
        sViewsWithIds.put(R.id.city_manager_rv, 3);
        sViewsWithIds.put(R.id.city_manager_tool_bar_add, 4);
        sViewsWithIds.put(R.id.city_manager_tool_bar_edit, 5);
        sViewsWithIds.put(R.id.edit_submit_tv, 6);
    }

    public ActivityCityManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCityManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the view type the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.allActionLayout = (android.widget.LinearLayout) bindings[1];
        this.cityManagerPtr = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[2];
        this.cityManagerRv = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.cityManagerToolBarAdd = (android.widget.ImageView) bindings[4];
        this.cityManagerToolBarEdit = (android.widget.ImageView) bindings[5];
        this.editSubmitTv = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, and then setRootTag stores this binding on the root so
        // a later lookup of the binding from that view finds it.
        setRootTag(root);
        // Makes the binding dirty and schedules the first rebind before the constructor returns.
        invalidateAll();
    }

  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCityManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityCityManagerBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.activity_city_manager);
  }

  @Deprecated
  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCityManagerBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.activity_city_manager, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCityManagerBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.activity_city_manager, null, false, bindingComponent);
  }

    /**
     * Sets only bit 0 under the lock and then asks for a rebind. This replaces any earlier value,
     * including the all-ones starting value, so hasPendingBindings stays true until
     * executeBindings sets the flags to 0.
     */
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

    /**
     * Reports every variable id as handled and stores nothing, because there is no variable to
     * hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With zero observed fields (the 0 passed to super), no field change ever requests a rebind.
     */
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
