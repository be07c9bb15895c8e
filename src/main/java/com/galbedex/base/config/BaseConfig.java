/*
 * Holds the fixed channel name and SDK app ids that BaseSmApplication passes to each SDK's init or
 * registration call.
 */
package com.galbedex.base.config;

/** Channel and SDK ids of the app. */
public class BaseConfig {
    public static final String DEFAULT_CHANNEL = "proHigh";
    public static final String GDT_APP_ID = "1110655410";
    public static final String KS_APP_ID = "523100004";
    public static final String BAIDU_APP_ID = "d6a3e5a1";
    public static final String BUGLY_APP_ID = "7c1f7e5a2b";
    public static final String WX_APP_ID = "wx5d4c3b2a1f0e9d8c";
}
