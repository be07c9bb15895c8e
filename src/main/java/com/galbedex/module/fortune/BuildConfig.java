package com.galbedex.module.fortune;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galbedex.module.fortune";
    public static final String BUILD_TYPE = "release";
}
