package com.galbedex.base.views.impl;

/**
 * A screen that a presenter reports to.
 */
public interface IBaseView {
    default void onLoadDataFailed(Throwable e) {
    }

    default void onLoadDataCompleted(boolean success) {
    }
}
