/*
 * A view that is told saving the user succeeded, with an optional message.
 */
package com.galbedex.module.me.view.mvp;

import com.galbedex.base.views.impl.IBaseView;

import org.jetbrains.annotations.Nullable;

public interface IInitDataView extends IBaseView {
    void onSaveUserSuccess(@Nullable String msg);
}
