/*
 * Supplies the SDK config by calling its no-argument constructor on each get. create returns one
 * factory instance held by a lazily loaded holder class.
 */
package com.raltetia.core.models;

import dagger.internal.Factory;

public final class RoktSdkConfig_Factory implements Factory<RoktSdkConfig> {
  @Override
  public RoktSdkConfig get() {
    return newInstance();
  }

  public static RoktSdkConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoktSdkConfig newInstance() {
    return new RoktSdkConfig();
  }

  private static final class InstanceHolder {
    private static final RoktSdkConfig_Factory INSTANCE = new RoktSdkConfig_Factory();
  }
}
