/*
 * Dagger factory for DeviceConfigurationProvider. The create method stores the repository provider
 * without resolving it. The get method resolves it on every call and builds a fresh provider
 * through newInstance. Callers that already hold a repository can call newInstance directly.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceConfigurationProvider_Factory implements Factory<DeviceConfigurationProvider> {
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public DeviceConfigurationProvider_Factory(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static DeviceConfigurationProvider_Factory create(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
  }

  public static DeviceConfigurationProvider newInstance(ApplicationStateRepository applicationStateRepository) {
    return new DeviceConfigurationProvider(applicationStateRepository);
  }
}
