package com.galbedex.base.views.impl;

/**
 * An {@link OnCreateListAdapterListener} to extend with the list's adapter.
 */
public abstract class SimpleOnCreateListAdapterListener implements OnCreateListAdapterListener {
}
