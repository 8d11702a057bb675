/*
 * Dagger factory for the font repository, whose one input is the network data source: get()
 * resolves the data source provider on each call and builds a new repository, create() wraps a
 * provider in a new factory, and newInstance builds from a data source already in hand.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.network.RoktNetworkDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoktFontRepositoryImpl_Factory implements Factory<RoktFontRepositoryImpl> {
  private final Provider<RoktNetworkDataSource> datasourceProvider;

  public RoktFontRepositoryImpl_Factory(Provider<RoktNetworkDataSource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public RoktFontRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  public static RoktFontRepositoryImpl_Factory create(Provider<RoktNetworkDataSource> datasourceProvider) {
    return new RoktFontRepositoryImpl_Factory(datasourceProvider);
  }

  public static RoktFontRepositoryImpl newInstance(RoktNetworkDataSource datasource) {
    return new RoktFontRepositoryImpl(datasource);
  }
}
