/*
 * Declares the view callback through which settings logic asks the screen to request permissions
 * for a URI.
 */
package com.galbedex.module.me.view.mvp;

import com.galbedex.base.views.impl.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface ISettingView extends IBaseView {
    void requestPermissions(@NotNull String uri);
}
