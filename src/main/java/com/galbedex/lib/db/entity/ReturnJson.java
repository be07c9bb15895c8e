package com.galbedex.lib.db.entity;

/**
 * The plain server answer: a code (1 is success) and a message.
 */
public class ReturnJson {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
