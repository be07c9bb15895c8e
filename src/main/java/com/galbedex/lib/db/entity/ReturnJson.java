package com.galbedex.lib.db.entity;

/**
 * The plain server answer: a code (1 is success) and a message; tip is the text shown for it.
 */
public class ReturnJson {
    private int code;
    private String msg;
    private String tip;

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

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
