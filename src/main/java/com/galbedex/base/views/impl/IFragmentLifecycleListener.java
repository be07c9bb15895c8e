package com.galbedex.base.views.impl;

/** A tab fragment told when it is shown again from the cache. */
public interface IFragmentLifecycleListener {
    void onReshow();
}
