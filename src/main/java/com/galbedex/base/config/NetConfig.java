package com.galbedex.base.config;

/** Base addresses of the app's servers. */
public class NetConfig {
    public static final String GET_URL_NEW = "https://api.calendar.example/";
}
