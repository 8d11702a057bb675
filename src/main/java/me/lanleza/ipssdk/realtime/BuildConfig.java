package me.lanleza.ipssdk.realtime;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "me.lanleza.ipssdk.realtime";
    public static final String BUILD_TYPE = "rc";
    public static final String FLAVOR = "publish";
}
