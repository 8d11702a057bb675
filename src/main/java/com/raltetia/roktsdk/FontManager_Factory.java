/*
 * Supplies FontManager instances for Dagger from eight providers. get() reads each provider once
 * per call, in the order FontManager's constructor declares its parameters, and passes the values
 * through newInstance to that constructor. The factory keeps no instance, so whether one
 * FontManager is shared depends on how this factory is wrapped where it is used, not on anything
 * here. create is a static form of the constructor.
 */
package com.raltetia.roktsdk;

import com.raltetia.common.api.FontFamilyStore;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.AssetUtil;
import com.raltetia.core.utilities.PreferenceUtil;
import com.raltetia.core.utilities.TimeProvider;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktFontRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FontManager_Factory implements Factory<FontManager> {
  /**
   * The CoroutineDispatcher type carries no qualifier, so the provider passed here must be the one
   * bound as the IO dispatcher. FontManager.processFonts runs its font downloads and file writes
   * on whatever dispatcher this provider yields.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<AssetUtil> assetUtilProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  private final Provider<RoktFontRepository> fontRepositoryProvider;

  private final Provider<FontFamilyStore> fontFamilyStoreProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  public FontManager_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceUtil> preferenceUtilProvider, Provider<AssetUtil> assetUtilProvider, Provider<TimeProvider> timeProviderProvider, Provider<RoktSdkConfig> roktSdkConfigProvider, Provider<RoktFontRepository> fontRepositoryProvider, Provider<FontFamilyStore> fontFamilyStoreProvider, Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
  }

  @Override
  public FontManager get() {
    // If any provider's get() throws, no FontManager is built and the exception reaches the caller
    // of get(). The providers read before it have already been asked for their values.
    return newInstance(ioDispatcherProvider.get(), preferenceUtilProvider.get(), assetUtilProvider.get(), timeProviderProvider.get(), roktSdkConfigProvider.get(), fontRepositoryProvider.get(), fontFamilyStoreProvider.get(), diagnosticRepositoryProvider.get());
  }

  public static FontManager_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceUtil> preferenceUtilProvider, Provider<AssetUtil> assetUtilProvider, Provider<TimeProvider> timeProviderProvider, Provider<RoktSdkConfig> roktSdkConfigProvider, Provider<RoktFontRepository> fontRepositoryProvider, Provider<FontFamilyStore> fontFamilyStoreProvider, Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProviderProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  /**
   * get() ends here, so a change to FontManager's constructor has to be mirrored in this
   * signature, in get() and in create.
   */
  public static FontManager newInstance(CoroutineDispatcher ioDispatcher, PreferenceUtil preferenceUtil, AssetUtil assetUtil, TimeProvider timeProvider, RoktSdkConfig roktSdkConfig, RoktFontRepository fontRepository, FontFamilyStore fontFamilyStore, RoktDiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, timeProvider, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
