/*
 * Binds a user row of five views, writing the user's username and birthday into two of the text
 * views. The title, icon and divider are left to whoever holds the binding. setVariable or setUser
 * stores the user, sets a dirty bit and schedules a rebind, and executeBindings takes the bits
 * under the lock and copies both strings onto the views. Bit 0x1 means the user changed and bit
 * 0x2 means invalidateAll; either one triggers the text update.
 */
package com.galbedex.module.fortune.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbedex.module.fortune.R;

/**
 * Binds the views of item_gp_user_manager. The variable user fills the name and the birthday.
 */
public class ItemGpUserManagerBindingImpl extends ItemGpUserManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGpUserManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root takes 0 and the five views with ids take 1 to 5, matching
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGpUserManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the user variable is accepted; any other id returns false, so the caller learns
        // this layout doesn't have it.
        if (com.galbedex.module.fortune.BR.user == variableId) {
            setUser((com.galbedex.module.fortune.net.entity.MainSm6TestUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.galbedex.module.fortune.net.entity.MainSm6TestUser User) {
        this.mUser = User;
        synchronized(this) {
            // Or-ing the bit keeps a pending invalidateAll bit, so a user set right after
            // construction leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galbedex.module.fortune.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setUser arriving while this
            // pass runs therefore sets a fresh bit and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbedex.module.fortune.net.entity.MainSm6TestUser user = mUser;
        java.lang.String userUsername = null;
        java.lang.String userBirthday = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves both strings null, so the name and birthday views are cleared
                // rather than keeping the previous user's text.
                if (user != null) {
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.birthday
                    userBirthday = user.getBirthday();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, userBirthday);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
