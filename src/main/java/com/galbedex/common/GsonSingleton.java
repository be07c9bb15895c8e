/*
 * One shared Gson instance, created at class load for all callers.
 */
package com.galbedex.common;

import com.google.gson.Gson;

public class GsonSingleton {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
