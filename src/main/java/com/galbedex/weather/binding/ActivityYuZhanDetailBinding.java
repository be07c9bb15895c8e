/*
 * Binds the activity_yu_zhan_detail layout and keeps its title, text and image views as final
 * fields. The static inflate and bind overloads hand the layout id and a binding component to
 * ViewDataBinding. The public constructor maps the view tree into a four-slot array, and the
 * private one copies the slots into the fields. The layout has no variables or expressions, so a
 * rebind only resets the dirty flag.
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
 * Views of activity_yu_zhan_detail: the forecast picture and its text.
 */
public class ActivityYuZhanDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView yuzhanContentTv;

  @NonNull
  public final android.widget.ImageView yuzhanIv;

  @NonNull
  public final android.widget.TextView yuzhanTitleTv;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings is asked for 4.
        sViewsWithIds.put(R.id.yuzhan_content_tv, 1);
        sViewsWithIds.put(R.id.yuzhan_iv, 2);
        sViewsWithIds.put(R.id.yuzhan_title_tv, 3);
    }

    public ActivityYuZhanDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityYuZhanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the view type the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.yuzhanContentTv = (android.widget.TextView) bindings[1];
        this.yuzhanIv = (android.widget.ImageView) bindings[2];
        this.yuzhanTitleTv = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, after its layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

  @NonNull
  public static ActivityYuZhanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYuZhanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_yu_zhan_detail for the cast on the library's
   * result to hold.
   */
  public static ActivityYuZhanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYuZhanDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityYuZhanDetailBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.activity_yu_zhan_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityYuZhanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityYuZhanDetailBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.activity_yu_zhan_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityYuZhanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityYuZhanDetailBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.activity_yu_zhan_detail, null, false, bindingComponent);
  }

    /**
     * During construction the field starts with all bits set, invalidateAll then sets it to 0x1
     * and requests a rebind, and executeBindings later sets it to 0. Only after that does
     * hasPendingBindings return false.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With zero observed fields, no change ever triggers a rebind.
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
