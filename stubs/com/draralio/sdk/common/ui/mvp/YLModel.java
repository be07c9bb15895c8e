// Stand-in for the short-video content SDK (com.draralio.sdk): the model base of its pages; its
// requests are GETs to the SDK's server, answered on the main thread.
package com.draralio.sdk.common.ui.mvp;

import com.draralio.sdk.common.net.YLCommonRequest;
import com.draralio.sdk.data.net.YLCallBack;

import java.util.Map;

public abstract class YLModel<P> {
    protected P presenter;

    protected <T> void requestData(String url, Map<String, String> params, YLCallBack<T> callBack) {
        YLCommonRequest.request.requestGet(url, params, callBack);
    }
}
