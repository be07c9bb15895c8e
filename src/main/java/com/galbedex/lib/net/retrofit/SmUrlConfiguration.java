/*
 * Fixed service and page addresses. The API address ends in a slash, as a Retrofit base URL must,
 * and the others are single HTML pages.
 */
package com.galbedex.lib.net.retrofit;

/**
 * The app's server addresses; RetrofitManager points them at the server that the setting names.
 */
public class SmUrlConfiguration {
    public static final String URL_API_DDZNZJ = "https://ddznzj-api.example/";
    /**
     * Privacy and agreement pages come in pairs, one pair per path prefix.
     */
    public static final String URL_YUNZHUO_PRIVACY = "https://h5.calendar.example/yunzhuo/privacy.html";
    public static final String URL_YUNZHUO_USER_AGREEMENT = "https://h5.calendar.example/yunzhuo/agreement.html";
    public static final String URL_BAOSHIKA_PRIVACY = "https://h5.calendar.example/baoshika/privacy.html";
    public static final String URL_BAOSHIKA_USER_AGREEMENT = "https://h5.calendar.example/baoshika/agreement.html";
    public static final String URL_XING_YA_KA_PRIVACY = "https://h5.calendar.example/xingyaka/privacy.html";
    public static final String URL_XING_YA_KA_AGREEMENT = "https://h5.calendar.example/xingyaka/agreement.html";
}
