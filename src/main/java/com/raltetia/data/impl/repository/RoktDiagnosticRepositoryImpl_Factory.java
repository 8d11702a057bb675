/*
 * Dagger factory for the diagnostic repository, built from the IO dispatcher, the network data
 * source, the domain mapper and the session store. The constructor only stores the providers; they
 * are resolved when get() runs, so each get() builds a new repository from whatever the providers
 * return at that moment. newInstance takes the four values in the repository constructor's order
 * and builds one without providers.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.network.RoktNetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RoktDiagnosticRepositoryImpl_Factory implements Factory<RoktDiagnosticRepositoryImpl> {
  /**
   * Unqualified here; the component supplies the IO dispatcher that the repository's constructor
   * is qualified with.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktNetworkDataSource> datasourceProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  /**
   * The session store supplies the session for any diagnostic posted with a null sessionId.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public RoktDiagnosticRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.datasourceProvider = datasourceProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RoktDiagnosticRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), datasourceProvider.get(), domainMapperProvider.get(), sessionStoreProvider.get());
  }

  public static RoktDiagnosticRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new RoktDiagnosticRepositoryImpl_Factory(ioDispatcherProvider, datasourceProvider, domainMapperProvider, sessionStoreProvider);
  }

  public static RoktDiagnosticRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      RoktNetworkDataSource datasource,
      DomainMapper domainMapper,
      SessionStore sessionStore) {
    return new RoktDiagnosticRepositoryImpl(ioDispatcher, datasource, domainMapper, sessionStore);
  }
}
