package com.galbedex.base.presenter;

import androidx.lifecycle.LiveData;

import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.lib.db.entity.MainInfoJson;
import com.galbedex.lib.db.entity.ShopListJson;
import com.galbedex.lib.net.retrofit.ResponseData;

import java.util.List;

/**
 * The common module's data: the news list of a channel and the shopping list of a category.
 */
public interface ICommonMode {
    void getMainInfoList(int id, boolean cache, int page, ResultUICallback<List<MainInfoJson>> callback);

    LiveData<ResponseData<ShopListJson>> loadShoppingList(int acid);
}
