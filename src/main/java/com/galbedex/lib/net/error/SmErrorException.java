/*
 * Unchecked exception that carries one SmError and uses that error's message as its own.
 */
package com.galbedex.lib.net.error;

public class SmErrorException extends RuntimeException {
    private final SmError smError;

    public SmErrorException(SmError smError) {
        super(smError.getMessage());
        this.smError = smError;
    }

    public SmError getSmError() {
        return smError;
    }
}
