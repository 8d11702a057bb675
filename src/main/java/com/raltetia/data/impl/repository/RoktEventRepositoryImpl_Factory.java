/*
 * Dagger factory for the event repository. It stores six providers, one per constructor parameter,
 * and get() resolves every one of them on each call, in the constructor's order, before building a
 * new repository. newInstance passes the same six values straight through, so a change to the
 * repository constructor's parameters or their order must be mirrored in the fields, the factory
 * constructor, create(), get() and newInstance.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.network.RoktNetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RoktEventRepositoryImpl_Factory implements Factory<RoktEventRepositoryImpl> {
  /**
   * The scope given here is where every event send is launched, so its job decides whether sends
   * outlive the code that posted them.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Unqualified provider; the component chooses to feed it the IO dispatcher that the repository's
   * constructor is qualified with.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktNetworkDataSource> datasourceProvider;

  /**
   * The diagnostic repository receives the stack trace of any event send that fails.
   */
  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  /**
   * The mapper turns each event into its network request before the send is launched.
   */
  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public RoktEventRepositoryImpl_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.datasourceProvider = datasourceProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RoktEventRepositoryImpl get() {
    return newInstance(applicationScopeProvider.get(), ioDispatcherProvider.get(), datasourceProvider.get(), diagnosticRepositoryProvider.get(), domainMapperProvider.get(), sessionStoreProvider.get());
  }

  public static RoktEventRepositoryImpl_Factory create(Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktNetworkDataSource> datasourceProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new RoktEventRepositoryImpl_Factory(applicationScopeProvider, ioDispatcherProvider, datasourceProvider, diagnosticRepositoryProvider, domainMapperProvider, sessionStoreProvider);
  }

  public static RoktEventRepositoryImpl newInstance(CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher,
      RoktNetworkDataSource datasource,
      RoktDiagnosticRepository diagnosticRepository,
      DomainMapper domainMapper,
      SessionStore sessionStore) {
    return new RoktEventRepositoryImpl(applicationScope, ioDispatcher, datasource, diagnosticRepository, domainMapper, sessionStore);
  }
}
