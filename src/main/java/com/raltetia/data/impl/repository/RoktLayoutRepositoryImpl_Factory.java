/*
 * Dagger factory for the layout repository, built from five inputs: the IO dispatcher, the network
 * data source, the domain mapper, the session store and the timings repository. The constructor
 * stores the providers, and get() resolves all five in that order whenever it is called, creating
 * a new repository each time. create() is the static equivalent of the constructor, and
 * newInstance builds a repository straight from values, passing them in the order the repository's
 * constructor expects.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.api.RoktTimingsRepository;
import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.network.RoktNetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RoktLayoutRepositoryImpl_Factory implements Factory<RoktLayoutRepositoryImpl> {
  /**
   * Unqualified here; the component decides which dispatcher this provider yields.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktNetworkDataSource> datasourceProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Gives the built repository the timings contract, whose setters are plain calls and whose
   * postTimings suspends.
   */
  private final Provider<RoktTimingsRepository> timingsRepositoryProvider;

  public RoktLayoutRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider, Provider<DomainMapper> domainMapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.datasourceProvider = datasourceProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
  }

  @Override
  public RoktLayoutRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), datasourceProvider.get(), domainMapperProvider.get(), sessionStoreProvider.get(), timingsRepositoryProvider.get());
  }

  public static RoktLayoutRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider, Provider<DomainMapper> domainMapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider) {
    return new RoktLayoutRepositoryImpl_Factory(ioDispatcherProvider, datasourceProvider, domainMapperProvider, sessionStoreProvider, timingsRepositoryProvider);
  }

  public static RoktLayoutRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      RoktNetworkDataSource datasource, DomainMapper domainMapper, SessionStore sessionStore,
      RoktTimingsRepository timingsRepository) {
    return new RoktLayoutRepositoryImpl(ioDispatcher, datasource, domainMapper, sessionStore, timingsRepository);
  }
}
