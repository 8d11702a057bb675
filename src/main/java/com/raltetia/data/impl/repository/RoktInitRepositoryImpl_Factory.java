/*
 * Dagger factory for the init repository, fed by providers of the IO dispatcher, the domain mapper
 * and the network data source. The constructor only stores the three providers; get() resolves
 * them each time it runs, so a new repository is built per call from the providers' answers at
 * that moment. newInstance takes the same three values in the order the repository's constructor
 * declares them: dispatcher, mapper, then data source.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.network.RoktNetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RoktInitRepositoryImpl_Factory implements Factory<RoktInitRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<RoktNetworkDataSource> datasourceProvider;

  public RoktInitRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<RoktNetworkDataSource> datasourceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public RoktInitRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), domainMapperProvider.get(), datasourceProvider.get());
  }

  public static RoktInitRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<RoktNetworkDataSource> datasourceProvider) {
    return new RoktInitRepositoryImpl_Factory(ioDispatcherProvider, domainMapperProvider, datasourceProvider);
  }

  public static RoktInitRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      DomainMapper domainMapper,
      RoktNetworkDataSource datasource) {
    return new RoktInitRepositoryImpl(ioDispatcher, domainMapper, datasource);
  }
}
