package com.galbedex.base.views.impl;

import java.util.List;

/**
 * A list screen: each page as it comes from the server, or from the cache first.
 */
public interface IBaseListView extends IBaseView {
    default void onGetListResult(int page, List<?> list) {
    }

    default void onGetListResultCache(int page, List<?> list) {
    }
}
