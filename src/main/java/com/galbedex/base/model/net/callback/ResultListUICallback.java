/*
 * Adds no behaviour of its own; it only narrows unShowDefaultMessage's return type so chained
 * calls keep the list callback type.
 */
package com.galbedex.base.model.net.callback;

/**
 * A ResultUICallback for lists.
 */
public class ResultListUICallback<T> extends ResultUICallback<T> {
    public ResultListUICallback() {
        super();
    }

    public ResultListUICallback(Object view) {
        super(view);
    }

    @Override
    public ResultListUICallback<T> unShowDefaultMessage() {
        super.unShowDefaultMessage();
        return this;
    }
}
