/*
 * Result holder filled by the response chains or by the LiveData adapter. code stays 0, and data
 * and error stay null, until they are set.
 */
package com.galbedex.lib.net.retrofit;

/**
 * One result handed to the UI: code 1 with data, or another code with the error.
 */
public class ResponseData<T> {
    /**
     * 1 means success. A failure carries an SmError code, a server code or 0.
     */
    private int code;
    private T data;
    private Throwable error;
    private int page;
    private String extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
