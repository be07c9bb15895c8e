/*
 * Wraps an Activity, a Fragment or a plain Context, depending on the obtain overload used, and
 * resolves an Activity or a Context from whatever it holds. The constructors are private, so
 * obtain is the way to build one.
 */
package com.galbedex.lib.db.entity;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class SmContextWrap {
    private Activity activity;
    private Fragment fragment;
    private Context mContext;

    private SmContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static SmContextWrap obtain(Activity activity) {
        return new SmContextWrap(activity);
    }

    /**
     * Checks activity before fragment and never looks at mContext, so a wrapper from
     * obtain(Context) returns null here even when that Context is an Activity; a detached Fragment
     * also yields null.
     */
    public Activity getActivity() {
        if (activity != null) {
            return activity;
        }
        if (fragment != null) {
            return fragment.getActivity();
        }
        return null;
    }

    /**
     * The order is the reverse of getActivity: if setActivity and setFragment were both called,
     * getActivity returns the stored activity while this returns the fragment's context.
     */
    public Context getContext() {
        if (fragment != null) {
            return fragment.getContext();
        } else if (activity != null) {
            return activity;
        }else{
            return mContext;
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private SmContextWrap(Fragment activity) {
        this.fragment = activity;
    }

    public static SmContextWrap obtain(Fragment activity) {
        return new SmContextWrap(activity);
    }

    /**
     * Java picks the overload by static type, so an Activity held in a Context variable lands here
     * and is stored solely as mContext.
     */
    public static SmContextWrap obtain(Context activity) {
        return new SmContextWrap(activity);
    }

    private SmContextWrap(Context context){
        mContext = context;
    }
}
