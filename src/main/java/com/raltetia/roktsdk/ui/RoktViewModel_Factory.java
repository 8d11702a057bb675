/*
 * Builds RoktViewModel instances from fourteen injected Provider objects plus a SavedStateHandle
 * that the caller supplies on each call. The providers are stored once, through the constructor or
 * the static create, and none of them is resolved until get runs. get asks every provider for a
 * value and forwards the fourteen values, with the handle last, to newInstance, which passes them
 * unchanged to the RoktViewModel constructor. RoktViewModel_Factory_Impl holds one of these and
 * calls get from its create(SavedStateHandle), so callers reach this class through the
 * RoktViewModel.Factory interface. Whether two view models share a repository depends on what each
 * Provider returns on repeated get calls, not on this class.
 */
package com.raltetia.roktsdk.ui;

import androidx.lifecycle.SavedStateHandle;
import com.raltetia.common.api.FontFamilyStore;
import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktTimingsRepository;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;
import javax.inject.Provider;

public final class RoktViewModel_Factory {
  /**
   * There is one final field per constructor dependency of RoktViewModel, in the same order as the
   * parameters. Adding a dependency means adding a field here and a parameter in the constructor,
   * create, get and newInstance.
   */
  private final Provider<RoktLayoutRepository> layoutRepositoryProvider;

  private final Provider<RoktEventRepository> eventRepositoryProvider;

  private final Provider<RoktSignalTimeOnSiteRepository> signalTimeOnSiteRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  private final Provider<RoktTimingsRepository> timingsRepositoryProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  /**
   * This Provider yields a DeviceConfigurationProvider. The doubled word is the type name plus the
   * Provider suffix, not two layers of providers.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProviderProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<PartnerDataInfo> partnerInfoProvider;

  /**
   * This is the only provider of a plain library type, and nothing in this class tells its String
   * apart from any other. The binding that supplies this Provider decides which pluginId the view
   * model receives.
   */
  private final Provider<String> pluginIdProvider;

  private final Provider<FontFamilyStore> fontFamilyStoreProvider;

  private final Provider<Rokt.RoktEventCallback> roktEventCallbackProvider;

  private final Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider;

  private final Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider;

  /**
   * Stores the providers as given, without calling get and without null checks, so a missing
   * dependency shows up only when get later dereferences it.
   */
  public RoktViewModel_Factory(Provider<RoktLayoutRepository> layoutRepositoryProvider,
      Provider<RoktEventRepository> eventRepositoryProvider,
      Provider<RoktSignalTimeOnSiteRepository> signalTimeOnSiteRepositoryProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProviderProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<String> pluginIdProvider,
      Provider<FontFamilyStore> fontFamilyStoreProvider,
      Provider<Rokt.RoktEventCallback> roktEventCallbackProvider,
      Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider,
      Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider) {
    this.layoutRepositoryProvider = layoutRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.signalTimeOnSiteRepositoryProvider = signalTimeOnSiteRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProviderProvider = deviceConfigurationProviderProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.pluginIdProvider = pluginIdProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.roktEventCallbackProvider = roktEventCallbackProvider;
    this.roktLifeCycleObserverProvider = roktLifeCycleObserverProvider;
    this.executeLifeCycleObserverProvider = executeLifeCycleObserverProvider;
  }

  /**
   * Each call resolves all fourteen providers again, in field order, and returns a new
   * RoktViewModel. For example, two calls with two handles give two view models, each built from
   * what every Provider returned on that call.
   */
  public RoktViewModel get(SavedStateHandle savedStateHandle) {
    // All fourteen dependency types differ from each other and from SavedStateHandle, so passing
    // the values in the wrong order fails to compile instead of miswiring the view model.
    return newInstance(layoutRepositoryProvider.get(), eventRepositoryProvider.get(), signalTimeOnSiteRepositoryProvider.get(), diagnosticRepositoryProvider.get(), timingsRepositoryProvider.get(), roktSdkConfigProvider.get(), deviceConfigurationProviderProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), pluginIdProvider.get(), fontFamilyStoreProvider.get(), roktEventCallbackProvider.get(), roktLifeCycleObserverProvider.get(), executeLifeCycleObserverProvider.get(), savedStateHandle);
  }

  /**
   * Gives the same result as the constructor, as a static entry point that takes the providers in
   * the identical order.
   */
  public static RoktViewModel_Factory create(Provider<RoktLayoutRepository> layoutRepositoryProvider,
      Provider<RoktEventRepository> eventRepositoryProvider,
      Provider<RoktSignalTimeOnSiteRepository> signalTimeOnSiteRepositoryProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProviderProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<String> pluginIdProvider,
      Provider<FontFamilyStore> fontFamilyStoreProvider,
      Provider<Rokt.RoktEventCallback> roktEventCallbackProvider,
      Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider,
      Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider) {
    return new RoktViewModel_Factory(layoutRepositoryProvider, eventRepositoryProvider, signalTimeOnSiteRepositoryProvider, diagnosticRepositoryProvider, timingsRepositoryProvider, roktSdkConfigProvider, deviceConfigurationProviderProvider, applicationStateRepositoryProvider, partnerInfoProvider, pluginIdProvider, fontFamilyStoreProvider, roktEventCallbackProvider, roktLifeCycleObserverProvider, executeLifeCycleObserverProvider);
  }

  /**
   * Builds the view model from values that are already resolved, so it runs without any Provider.
   * The handle stays the final argument, as in the RoktViewModel constructor.
   */
  public static RoktViewModel newInstance(RoktLayoutRepository layoutRepository,
      RoktEventRepository eventRepository,
      RoktSignalTimeOnSiteRepository signalTimeOnSiteRepository,
      RoktDiagnosticRepository diagnosticRepository,
      RoktTimingsRepository timingsRepository,
      RoktSdkConfig roktSdkConfig,
      DeviceConfigurationProvider deviceConfigurationProvider,
      ApplicationStateRepository applicationStateRepository,
      PartnerDataInfo partnerInfo,
      String pluginId,
      FontFamilyStore fontFamilyStore,
      Rokt.RoktEventCallback roktEventCallback,
      RoktLifeCycleObserver roktLifeCycleObserver,
      ExecuteLifeCycleObserver executeLifeCycleObserver,
      SavedStateHandle savedStateHandle) {
    return new RoktViewModel(layoutRepository, eventRepository, signalTimeOnSiteRepository, diagnosticRepository, timingsRepository, roktSdkConfig, deviceConfigurationProvider, applicationStateRepository, partnerInfo, pluginId, fontFamilyStore, roktEventCallback, roktLifeCycleObserver, executeLifeCycleObserver, savedStateHandle);
  }
}
