package com.belnovel.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belnovel.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fullProd";
  public static final String belnovel_api_url = "https://mobile.belnovel.com/v1/";
  // Field from the product flavor: full
  public static final String FLAVOR_license = "full";
  // Field from the product flavor: prod
  public static final String FLAVOR_environment = "prod";
  public static final String SCM_VERSION = "1.16.4";
}
