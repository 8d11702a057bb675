/*
 * Produces the RoktApi binding from the Json serializer, the OkHttpClient and a base URL string,
 * all resolved through providers only when get is called. The module's companion providesRoktApi
 * does the construction; this class only resolves the inputs and rejects a null result.
 */
package com.raltetia.network.di;

import com.raltetia.network.api.RoktApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class BaseNetworkModule_Companion_ProvidesRoktApiFactory implements Factory<RoktApi> {
  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Read again on each get, so an API built after this provider's value changes is built against
   * the new base URL.
   */
  private final Provider<String> baseUrlProvider;

  public BaseNetworkModule_Companion_ProvidesRoktApiFactory(Provider<Json> jsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RoktApi get() {
    return providesRoktApi(jsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static BaseNetworkModule_Companion_ProvidesRoktApiFactory create(
      Provider<Json> jsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new BaseNetworkModule_Companion_ProvidesRoktApiFactory(jsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static RoktApi providesRoktApi(Json json, OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesRoktApi(json, okHttpClient, baseUrl));
  }
}
