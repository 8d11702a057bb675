/*
 * Builds MarketingOfferViewModel for Dagger from three repository providers plus providers of the
 * offer id and plugin id. The SavedStateHandle is not injected; the caller passes it on each call
 * to get. MarketingOfferViewModel_Factory_Impl wraps this class so that the view model's own
 * Factory interface can call it.
 */
package com.raltetia.marketing.impl.ui;

import androidx.lifecycle.SavedStateHandle;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import javax.inject.Provider;

public final class MarketingOfferViewModel_Factory {
  /**
   * Every field is read through its provider at each get() call rather than once at construction,
   * so each view model receives whatever the provider returns at that moment.
   */
  private final Provider<RoktLayoutRepository> roktLayoutRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final Provider<RoktSignalViewedRepository> roktSignalViewedRepositoryProvider;

  /**
   * Boxed here, but newInstance takes an int, so the value is unboxed when a view model is built.
   */
  private final Provider<Integer> offerIdProvider;

  private final Provider<String> pluginIdProvider;

  public MarketingOfferViewModel_Factory(Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<RoktSignalViewedRepository> roktSignalViewedRepositoryProvider,
      Provider<Integer> offerIdProvider, Provider<String> pluginIdProvider) {
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.roktSignalViewedRepositoryProvider = roktSignalViewedRepositoryProvider;
    this.offerIdProvider = offerIdProvider;
    this.pluginIdProvider = pluginIdProvider;
  }

  /**
   * Each call makes a new view model from the current provider values and the given handle.
   */
  public MarketingOfferViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(roktLayoutRepositoryProvider.get(), roktDiagnosticRepositoryProvider.get(), roktSignalViewedRepositoryProvider.get(), offerIdProvider.get(), pluginIdProvider.get(), savedStateHandle);
  }

  /**
   * Static entry point that wires the five providers into a new factory; it is equivalent to the
   * constructor.
   */
  public static MarketingOfferViewModel_Factory create(
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<RoktSignalViewedRepository> roktSignalViewedRepositoryProvider,
      Provider<Integer> offerIdProvider, Provider<String> pluginIdProvider) {
    return new MarketingOfferViewModel_Factory(roktLayoutRepositoryProvider, roktDiagnosticRepositoryProvider, roktSignalViewedRepositoryProvider, offerIdProvider, pluginIdProvider);
  }

  /**
   * Builds the view model directly from resolved values, bypassing providers.
   */
  public static MarketingOfferViewModel newInstance(RoktLayoutRepository roktLayoutRepository,
      RoktDiagnosticRepository roktDiagnosticRepository,
      RoktSignalViewedRepository roktSignalViewedRepository, int offerId, String pluginId,
      SavedStateHandle savedStateHandle) {
    return new MarketingOfferViewModel(roktLayoutRepository, roktDiagnosticRepository, roktSignalViewedRepository, offerId, pluginId, savedStateHandle);
  }
}
