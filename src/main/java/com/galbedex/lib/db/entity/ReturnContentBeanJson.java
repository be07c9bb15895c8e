/*
 * Holds a code, a tip and untyped content behind getters only, with the same shape as
 * ReturnDataBeanJson but the keys tip and content.
 */
package com.galbedex.lib.db.entity;

/**
 * A server answer of the form {"code":1,"tip":"...","content":...}.
 */
public class ReturnContentBeanJson {
    private int code;
    private String tip;
    /**
     * Typed Object, so callers must cast or convert it themselves.
     */
    private Object content;

    public int getCode() {
        return code;
    }

    public String getTip() {
        return tip;
    }

    public Object getContent() {
        return content;
    }
}
