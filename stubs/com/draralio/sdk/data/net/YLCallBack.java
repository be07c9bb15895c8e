// Stand-in for the short-video content SDK (com.draralio.sdk): the answer of one of its requests.
package com.draralio.sdk.data.net;

public interface YLCallBack<T> {
    void onSuccess(T t);

    void onError(int code, String message, String errMsg);
}
