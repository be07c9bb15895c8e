package com.galbedex.lib.db.exception;

/**
 * A server answer with a code other than 1, or a message for the user.
 */
public class ReturnJsonCodeException extends RuntimeException {
    private final int code;

    public ReturnJsonCodeException(String message) {
        this(message, 0);
    }

    public ReturnJsonCodeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
