/*
 * A singleton that subscribes a callback to an Observable of JSON text supplied by the caller.
 * Before subscribing, it applies RetrofitManager.rxTransformer, which parses the text into the
 * target type and ties the stream to the callback's lifecycle object.
 */
package com.galbedex.base.model.cacheproviders;

import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.entity.MainInfoJson;
import com.galbedex.lib.db.entity.YijiTypeMainJson;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;

/**
 * Delivers the pages of the news list and the yi/ji (宜忌) search types.
 */
public class SmDataProvider {
    private static final SmDataProvider INSTANCE = new SmDataProvider();

    public static SmDataProvider getInstance() {
        return INSTANCE;
    }

    /**
     * A TypeToken subclass captures List<MainInfoJson>, so the parser keeps the element type
     * despite erasure.
     */
    public void getListData(Observable<String> source, int type, int page, SimpleSubscriber<List<MainInfoJson>> callback) {
        source.compose(RetrofitManager.<List<MainInfoJson>>rxTransformer(callback.getBindLifeObject(),
                new TypeToken<List<MainInfoJson>>() {
                }.getType())).subscribe(callback);
    }

    /** The yi/ji search types read from the server's answer. */
    public void loadJrTitle(Observable<String> source, SimpleSubscriber<YijiTypeMainJson> callback) {
        // A plain class token is enough here because the result type is not generic.
        source.compose(RetrofitManager.<YijiTypeMainJson>rxTransformer(callback.getBindLifeObject(), YijiTypeMainJson.class))
                .subscribe(callback);
    }
}
