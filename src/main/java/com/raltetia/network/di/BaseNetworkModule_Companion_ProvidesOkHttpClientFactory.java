/*
 * Builds the OkHttpClient binding from three inputs: the partner app configuration, DebugUtils and
 * an Android Context. Each get pulls one value from each provider in that order and hands them to
 * the module's companion providesOkHttpClient. Nothing is cached here, so whether the client is
 * reused depends on how the calling component scopes this factory.
 */
package com.raltetia.network.di;

import android.content.Context;

import com.raltetia.core.models.PartnerAppConfig;
import com.raltetia.network.DebugUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseNetworkModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<PartnerAppConfig> appConfigProvider;

  private final Provider<DebugUtils> debugUtilsProvider;

  private final Provider<Context> contextProvider;

  public BaseNetworkModule_Companion_ProvidesOkHttpClientFactory(
      Provider<PartnerAppConfig> appConfigProvider, Provider<DebugUtils> debugUtilsProvider,
      Provider<Context> contextProvider) {
    this.appConfigProvider = appConfigProvider;
    this.debugUtilsProvider = debugUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(appConfigProvider.get(), debugUtilsProvider.get(), contextProvider.get());
  }

  public static BaseNetworkModule_Companion_ProvidesOkHttpClientFactory create(
      Provider<PartnerAppConfig> appConfigProvider, Provider<DebugUtils> debugUtilsProvider,
      Provider<Context> contextProvider) {
    return new BaseNetworkModule_Companion_ProvidesOkHttpClientFactory(appConfigProvider, debugUtilsProvider, contextProvider);
  }

  public static OkHttpClient providesOkHttpClient(PartnerAppConfig appConfig, DebugUtils debugUtils,
      Context context) {
    // A null client from the module method raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesOkHttpClient(appConfig, debugUtils, context));
  }
}
