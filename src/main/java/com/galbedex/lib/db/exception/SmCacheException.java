package com.galbedex.lib.db.exception;

/**
 * A cache read that found nothing kept: callers drop such answers and wait for the server's.
 */
public class SmCacheException extends RuntimeException {
    public SmCacheException(String message) {
        super(message);
    }
}
