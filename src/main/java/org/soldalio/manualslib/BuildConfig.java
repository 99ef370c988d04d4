package org.soldalio.manualslib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.manualslib.app";
    public static final String BUILD_TYPE = "release";
    public static final String APP_VER = "v2";
    public static final int VERSION_CODE = 9000035;
    public static final String VERSION_NAME = "1.6.1";
    public static final String SERVER_PATH = "https://app.server.example/";
}
