package com.galbedex.module.sms.entity;

/**
 * The SMS service's answer: code 1 is success, msg the message, content the result.
 */
public class ReturnSMSJson<T> {
    private int code;
    private String msg;
    private T content;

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

    public T getContent() {
        return content;
    }
}
