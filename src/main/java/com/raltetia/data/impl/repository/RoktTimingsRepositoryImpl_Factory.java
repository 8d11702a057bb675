/*
 * Builds RoktTimingsRepositoryImpl objects for Dagger from four providers: the IO coroutine
 * dispatcher, the network data source, a time provider and the SDK config. create only stores the
 * providers. get() reads each provider at call time and passes the four values through
 * newInstance, which invokes the constructor with them in the same order.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.TimeProvider;
import com.raltetia.network.RoktNetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RoktTimingsRepositoryImpl_Factory implements Factory<RoktTimingsRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktNetworkDataSource> datasourceProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  public RoktTimingsRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider, Provider<TimeProvider> timeProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.datasourceProvider = datasourceProvider;
    this.timeProvider = timeProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public RoktTimingsRepositoryImpl get() {
    // No instance is kept between calls. Each get() asks all four providers again and builds a new
    // repository, so any sharing of the result is up to the providers and whoever holds the
    // factory.
    return newInstance(ioDispatcherProvider.get(), datasourceProvider.get(), timeProvider.get(), roktSdkConfigProvider.get());
  }

  public static RoktTimingsRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider, Provider<TimeProvider> timeProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider) {
    return new RoktTimingsRepositoryImpl_Factory(ioDispatcherProvider, datasourceProvider, timeProvider, roktSdkConfigProvider);
  }

  /**
   * Lets a caller that already holds the four values build the repository without providers; the
   * parameter order matches the constructor's.
   */
  public static RoktTimingsRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      RoktNetworkDataSource datasource, TimeProvider timeProvider, RoktSdkConfig roktSdkConfig) {
    return new RoktTimingsRepositoryImpl(ioDispatcher, datasource, timeProvider, roktSdkConfig);
  }
}
