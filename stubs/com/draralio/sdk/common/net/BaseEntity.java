// Stand-in for the short-video content SDK (com.draralio.sdk): the head of every answer of its
// server, code 200 for success.
package com.draralio.sdk.common.net;

public class BaseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return code == 200;
    }
}
