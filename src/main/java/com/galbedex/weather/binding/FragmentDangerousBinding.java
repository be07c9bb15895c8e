/*
 * Binds fragment_dangerous, a single warning page that holds its title, time, level and content
 * text views and an image. The static inflate and bind overloads hand this layout's id and a
 * binding component to ViewDataBinding. The public constructor walks the view tree into a six-slot
 * array, and the private constructor copies slots 1 to 5 into the final fields. The layout has no
 * variables or expressions, so the other methods only keep a flag saying whether a rebind is
 * pending.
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
 * Views of fragment_dangerous, one warning of the warnings pager.
 */
public class FragmentDangerousBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dangerousContentTv;

  @NonNull
  public final android.widget.ImageView dangerousIv;

  @NonNull
  public final android.widget.TextView dangerousLevelTv;

  @NonNull
  public final android.widget.TextView dangerousTimeTv;

  @NonNull
  public final android.widget.TextView dangerousTitleTv;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids take slots 1 to 5 after the root's slot 0, which is why the constructor asks
        // mapBindings for 6.
        sViewsWithIds.put(R.id.dangerous_content_tv, 1);
        sViewsWithIds.put(R.id.dangerous_iv, 2);
        sViewsWithIds.put(R.id.dangerous_level_tv, 3);
        sViewsWithIds.put(R.id.dangerous_time_tv, 4);
        sViewsWithIds.put(R.id.dangerous_title_tv, 5);
    }

    public FragmentDangerousBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDangerousBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose type differs from the cast for its slot throws ClassCastException here,
        // while the binding is being built.
        this.dangerousContentTv = (android.widget.TextView) bindings[1];
        this.dangerousIv = (android.widget.ImageView) bindings[2];
        this.dangerousLevelTv = (android.widget.TextView) bindings[3];
        this.dangerousTimeTv = (android.widget.TextView) bindings[4];
        this.dangerousTitleTv = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Clears the root's layout tag and then stores this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

  @NonNull
  public static FragmentDangerousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDangerousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_dangerous, or the cast of the library's
   * result fails.
   */
  public static FragmentDangerousBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDangerousBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentDangerousBinding)bind(bindingComponent, view, com.galbedex.weather.R.layout.fragment_dangerous);
  }

  @Deprecated
  @NonNull
  public static FragmentDangerousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths reach ViewDataBinding.inflateInternal with fragment_dangerous; the
    // overloads differ only in parent, attach flag and component.
    return ViewDataBinding.<FragmentDangerousBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.fragment_dangerous, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentDangerousBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDangerousBinding>inflateInternal(inflater, com.galbedex.weather.R.layout.fragment_dangerous, null, false, bindingComponent);
  }

    /**
     * Sets only bit 0 under the lock, replacing the all-ones starting value, and then requests a
     * rebind. The flag stays non-zero, and so a rebind stays pending, until executeBindings sets
     * it to 0.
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
     * Every variable id is reported as handled, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observed fields are registered (the 0 passed to super), so this never asks for a rebind.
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
