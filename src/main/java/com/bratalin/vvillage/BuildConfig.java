package com.bratalin.vvillage;

/**
 * Build configuration values of the app.
 */
public final class BuildConfig {
    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;
    /**
     * The application id.
     */
    public static final String APPLICATION_ID = "com.bratalin.vvillage";
    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The product flavor.
     */
    public static final String FLAVOR = "";
    /**
     * The version code.
     */
    public static final int VERSION_CODE = 2;
    /**
     * The version name.
     */
    public static final String VERSION_NAME = "1.1";
}
