package com.galbedex.base.views.widget.rv;

import java.util.List;

/**
 * A list adapter as the list screens see it: the data it shows, page by page.
 *
 * @param <A> the adapter's own type
 * @param <T> the item type
 */
public interface IBaseAdapter<A extends IBaseAdapter<A, T>, T> {

    List<T> getData();

    /**
     * Replaces the items (the first page).
     */
    void setData(List<T> data);

    /**
     * Appends a page.
     */
    void addDataList(List<T> data);

    void clearData();
}
