package com.fenravio.indoor;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.fenravio.indoor";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.5.9.0";
    public static final String APPID = "888888";
    public static final boolean DEBUG_TOGGLE = true;
    public static final int API_Position = 1;
    public static final String URL_dynamic = "";
    public static final String BASE_Url = "http://203.0.113.20:8080";
}
