/*
 * Dagger factory for RoktNetworkDataSourceImpl. Each get() builds a new data source around
 * whatever the RoktApi provider returns at that moment.
 */
package com.raltetia.network;

import com.raltetia.network.api.RoktApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoktNetworkDataSourceImpl_Factory implements Factory<RoktNetworkDataSourceImpl> {
  private final Provider<RoktApi> roktApiProvider;

  public RoktNetworkDataSourceImpl_Factory(Provider<RoktApi> roktApiProvider) {
    this.roktApiProvider = roktApiProvider;
  }

  @Override
  public RoktNetworkDataSourceImpl get() {
    return newInstance(roktApiProvider.get());
  }

  public static RoktNetworkDataSourceImpl_Factory create(Provider<RoktApi> roktApiProvider) {
    return new RoktNetworkDataSourceImpl_Factory(roktApiProvider);
  }

  /**
   * Bypasses providers; the caller supplies the api directly.
   */
  public static RoktNetworkDataSourceImpl newInstance(RoktApi roktApi) {
    return new RoktNetworkDataSourceImpl(roktApi);
  }
}
