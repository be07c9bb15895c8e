package com.galbedex.lib.db.entity;

/**
 * A server answer of the form {"code":1,"msg":"...","data":...}.
 */
public class ReturnMsgJson {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
