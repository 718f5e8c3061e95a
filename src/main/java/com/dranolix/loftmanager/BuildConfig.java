package com.dranolix.loftmanager;

/**
 * The constants the Android build generates for the app; this Maven build has no such step, so
 * they are written here for the user build (flavour "user").
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dranolix.loftmanager";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "user";
}
