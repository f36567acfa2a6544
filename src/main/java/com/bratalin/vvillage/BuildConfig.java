package com.bratalin.vvillage;

/**
 * Build configuration values of the app.
 */
public final class BuildConfig {
    /**
     * Whether this is a debug build.
     */
    public static final boolean debug = false;
    /**
     * The application id.
     */
    public static final String applicationId = "com.bratalin.vvillage";
    /**
     * The build type.
     */
    public static final String buildType = "release";
    /**
     * The product flavor.
     */
    public static final String flavor = "";
    /**
     * The version code.
     */
    public static final int versionCode = 2;
    /**
     * The version name.
     */
    public static final String versionName = "1.1";
}
