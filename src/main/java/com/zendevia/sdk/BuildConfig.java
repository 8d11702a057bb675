package com.zendevia.sdk;

/**
 * The build settings of the SDK module, in the form the Android build generates them. The
 * platform's endpoints are not known to this build: the defaults point at this machine, and the
 * manifest metadata fw_base_url, fw_pixel_base_url and fw_web_socket set the stand-in server's.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zendevia.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://localhost/";
  public static final String PIXEL_BASE_URL = "http://localhost/";
  public static final String WEB_SOCKET = "ws://localhost/";
}
