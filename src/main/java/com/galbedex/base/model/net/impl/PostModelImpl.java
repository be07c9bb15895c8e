/*
 * Saves a profile by adding uid, username, sex and birthday to a fresh copy of the shared
 * parameters and posting them as a form through GetService.postUserSave. rxTransformer then turns
 * the answer into ReturnJson for the callback.
 */
package com.galbedex.base.model.net.impl;

import com.galbedex.base.model.net.SmHttpClient;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.model.net.retrofitapi.GetService;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.net.retrofit.RetrofitManager;

import java.util.Map;

public class PostModelImpl implements PostModel {
    @Override
    public void postUserSaveToServer(UserSystem user, ResultUICallback<ReturnJson> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("uid", "" + user.getUid());
        // A null name or birthday is sent as an empty string, so the form always carries all four
        // keys.
        params.put("username", user.getUsername() == null ? "" : user.getUsername());
        params.put("sex", "" + user.getSex());
        params.put("birthday", user.getBirthday() == null ? "" : user.getBirthday());
        RetrofitManager.createApi(GetService.class).postUserSave(params)
                .compose(RetrofitManager.<ReturnJson>rxTransformer(callback.getBindLifeObject(), ReturnJson.class))
                .subscribe(callback);
    }
}
