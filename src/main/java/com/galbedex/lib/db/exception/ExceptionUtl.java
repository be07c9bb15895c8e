package com.galbedex.lib.db.exception;

import com.galbedex.lib.net.error.ExceptionHandler;

public class ExceptionUtl {
    /** The text for a failure, as the user sees it. */
    public static String catchTheError(Throwable t) {
        return ExceptionHandler.catchTheError(null, t);
    }
}
