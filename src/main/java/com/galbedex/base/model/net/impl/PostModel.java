package com.galbedex.base.model.net.impl;

import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.UserSystem;

/**
 * The app's own data writes.
 */
public interface PostModel {
    /** Saves the profile of user (its uid names the account): name, sex and birthday. */
    void postUserSaveToServer(UserSystem user, ResultUICallback<ReturnJson> callback);
}
