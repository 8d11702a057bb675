package com.raltetia.legacy.roktsdk;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String[] ENVIRONMENTS = {"https://mobile-api.raltetia.com", "https://mobile-api.stage.raltetia.com",
            "https://mobile-api-demo.raltetia.com"};
    public static final String FLAVOR = "dev";
    public static final String LIBRARY_PACKAGE_NAME = "com.raltetia.legacy.roktsdk";
    public static final String VERSION_NAME = "4.5.1";
    public static final String base_uri = "https://mobile-api.raltetia.com";
}
