package com.galbedex.base.presenter;

/**
 * A presenter of a paged list.
 */
public class BaseListPresenter<V> extends BasePresenter<V> {
}
