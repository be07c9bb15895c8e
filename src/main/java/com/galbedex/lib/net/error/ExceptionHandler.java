/*
 * Maps a Throwable to an SmError, or to the text shown to the user. catchTheError handles its own
 * two cases first and otherwise falls back to catchTheErrorSmError.
 */
package com.galbedex.lib.net.error;

import android.content.Context;

import com.galbedex.lib.db.exception.ReturnJsonCodeException;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failure into the SmError it stands for, or into the text the user is shown.
 */
public class ExceptionHandler {

    public static SmError catchTheErrorSmError(Throwable t) {
        if (t instanceof SmErrorException) {
            return ((SmErrorException) t).getSmError();
        }
        // Retrofit's HttpException (a non-2xx status) becomes ERROR_SERVER, code 502. It is not an
        // IOException, so these two checks cannot both match.
        if (t instanceof HttpException) {
            return SmError.ERROR_SERVER;
        }
        if (t instanceof IOException) {
            return SmError.ERROR_NETWORK;
        }
        return SmError.ERROR_NO_DATA;
    }

    public static String catchTheError(Context context, Throwable t) {
        if (t instanceof ReturnJsonCodeException && t.getMessage() != null) {
            return t.getMessage();
        }
        if (t instanceof JsonParseException) {
            return SmError.ERROR_NO_DATA.getMessage();
        }
        return catchTheErrorSmError(t).getMessage();
    }
}
