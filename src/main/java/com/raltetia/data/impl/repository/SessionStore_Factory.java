/*
 * Builds the SessionStore for Dagger from a time provider and the SDK config. get() reads both
 * providers and calls newInstance, which constructs the store directly.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.TimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStore_Factory implements Factory<SessionStore> {
  private final Provider<TimeProvider> timeProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  public SessionStore_Factory(Provider<TimeProvider> timeProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider) {
    this.timeProvider = timeProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public SessionStore get() {
    // Each call here constructs a fresh SessionStore, so its session id and last-used time start
    // again at empty and zero.
    return newInstance(timeProvider.get(), roktSdkConfigProvider.get());
  }

  public static SessionStore_Factory create(Provider<TimeProvider> timeProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider) {
    return new SessionStore_Factory(timeProvider, roktSdkConfigProvider);
  }

  public static SessionStore newInstance(TimeProvider timeProvider, RoktSdkConfig roktSdkConfig) {
    return new SessionStore(timeProvider, roktSdkConfig);
  }
}
