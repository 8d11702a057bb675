package me.lanleza.ipssdk.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "me.lanleza.ipssdk.base";

  public static final String BUILD_TYPE = "rc";

  public static final String FLAVOR = "publish";
}
