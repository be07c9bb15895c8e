package com.galbedex.lib.net.error;

/**
 * Errors found on this side; codes below 500 are about the data, from 500 on about the network.
 */
public enum SmError {
    ERROR_NO_DATA(404, "没有数据"),
    ERROR_NO_MORE(405, "没有更多数据了"),
    ERROR_NO_LOGIN(401, "请先登录"),
    ERROR_NETWORK(500, "网络连接失败，请检查网络"),
    ERROR_SERVER(502, "服务器繁忙，请稍后再试");

    public final int errorCode;
    public final String message;

    SmError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
