/*
 * Builds InitRequestHandler instances for Dagger from four providers. get() reads each provider
 * once per call and passes the results, in constructor order, to newInstance, which calls the
 * InitRequestHandler constructor. The factory keeps nothing between calls. create and the
 * constructor only store the providers, so no dependency is built until get() runs.
 */
package com.raltetia.roktsdk;

import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktInitRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InitRequestHandler_Factory implements Factory<InitRequestHandler> {
  private final Provider<RoktInitRepository> roktInitRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  /**
   * The FontManager comes from its own provider, so whether every handler gets the same
   * FontManager depends on how that provider is bound, not on this factory.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  public InitRequestHandler_Factory(Provider<RoktInitRepository> roktInitRepositoryProvider, Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider, Provider<FontManager> fontManagerProvider, Provider<RoktSdkConfig> roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(Provider<RoktInitRepository> roktInitRepositoryProvider, Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider, Provider<FontManager> fontManagerProvider, Provider<RoktSdkConfig> roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  public static InitRequestHandler newInstance(RoktInitRepository roktInitRepository, RoktDiagnosticRepository diagnosticRepository, FontManager fontManager, RoktSdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
