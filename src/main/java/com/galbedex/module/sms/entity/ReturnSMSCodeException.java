package com.galbedex.module.sms.entity;

/**
 * A refusal of the SMS service (its code is not 1, the message is its msg), or an answer that could
 * not be read.
 */
public class ReturnSMSCodeException extends Exception {
    public ReturnSMSCodeException(ReturnSMSJson<?> json) {
        super(json.getMsg());
    }

    public ReturnSMSCodeException(String message) {
        super(message);
    }
}
