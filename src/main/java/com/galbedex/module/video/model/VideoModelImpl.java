/*
 * Loads one page of short videos. It puts page and type into SmHttpClient's base parameters, adds
 * optional user filters and calls VideoService. RetrofitManager's transformer parses the string
 * body into a List of SmVideoJson through a TypeToken and ties the request to the callback's life
 * object.
 */
package com.galbedex.module.video.model;

import com.galbedex.base.model.net.SmHttpClient;
import com.galbedex.base.model.net.callback.ResultListUICallback;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.galbedex.module.video.client.VideoModelClient;
import com.galbedex.module.video.model.bean.SmVideoJson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class VideoModelImpl implements VideoModelClient {

    @Override
    public void getVideoList(UserSystem user, int page, int type, long userId, ResultListUICallback<List<SmVideoJson>> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        // uid is sent only for a given user whose uid is not null; with no signed-in user the key
        // is left out.
        if (user != null && user.getUid() != null) {
            params.put("uid", String.valueOf(user.getUid()));
        }
        // userId 0 means no author filter: page 2 of type 1 sends page=2 and type=1, with no
        // userid.
        if (userId != 0) {
            params.put("userid", String.valueOf(userId));
        }
        RetrofitManager.createApi(VideoService.class).getVideoList(params)
                .compose(RetrofitManager.<List<SmVideoJson>>rxTransformer(callback.getBindLifeObject(),
                        new TypeToken<List<SmVideoJson>>() {
                        }.getType()))
                .subscribe(callback);
    }
}
