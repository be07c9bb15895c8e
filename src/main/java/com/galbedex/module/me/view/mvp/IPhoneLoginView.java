/*
 * Declares the callback a phone-login presenter uses to pass the logged-in UserSystem back to its
 * view.
 */
package com.galbedex.module.me.view.mvp;

import com.galbedex.base.views.impl.IBaseView;
import com.galbedex.lib.db.entity.UserSystem;

import org.jetbrains.annotations.NotNull;

public interface IPhoneLoginView extends IBaseView {
    void onLoginSuccess(@NotNull UserSystem result);
}
