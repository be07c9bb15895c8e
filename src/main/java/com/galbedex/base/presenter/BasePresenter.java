package com.galbedex.base.presenter;

/**
 * Holds the screen it reports to while that screen is bound.
 */
public class BasePresenter<V> {
    private V view;

    public void bindView(V view) {
        this.view = view;
    }

    public void unBindView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
