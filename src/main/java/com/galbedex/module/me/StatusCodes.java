/*
 * Two int status constants; as compile-time constants, their values are inlined into callers.
 */
package com.galbedex.module.me;

public class StatusCodes {
    public static final int STATUS_DEFAULT = 0;

    public static final int STATUS_ACTIVE = 1;
}
