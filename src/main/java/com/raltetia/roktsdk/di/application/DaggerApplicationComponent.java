/*
 * Builds the SDK's application-level object graph from a CommonProvider, a DataProvider and a
 * caller-supplied listener map, and injects that graph into RoktInternalImplementation. The public
 * factory() returns a Factory whose create method null-checks its three inputs and constructs
 * ApplicationComponentImpl. That constructor stores the inputs and then wires every provider in
 * initialize. Objects the component builds itself are wrapped in DoubleCheck, so each is created
 * on first request and then reused for the life of the component. Values taken from CommonProvider
 * or DataProvider are fetched again on every request and rejected if null.
 */
package com.raltetia.roktsdk.di.application;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.common.api.FontFamilyStore;
import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.AssetUtil;
import com.raltetia.core.utilities.AssetUtil_Factory;
import com.raltetia.core.utilities.PreferenceUtil;
import com.raltetia.core.utilities.PreferenceUtil_Factory;
import com.raltetia.core.utilities.TimeProvider;
import com.raltetia.core.utilities.TimeProvider_Factory;
import com.raltetia.data.api.DataProvider;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.data.api.RoktTimingsRepository;
import com.raltetia.roktsdk.ActivityLifeCycleObserver;
import com.raltetia.roktsdk.ActivityLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.DeviceConfigurationProvider_Factory;
import com.raltetia.roktsdk.FontManager;
import com.raltetia.roktsdk.FontManager_Factory;
import com.raltetia.roktsdk.InitRequestHandler;
import com.raltetia.roktsdk.InitRequestHandler_Factory;
import com.raltetia.roktsdk.RoktEventListener;
import com.raltetia.roktsdk.RoktInternalImplementation;
import com.raltetia.roktsdk.RoktInternalImplementation_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holder with no instances: the private constructor blocks instantiation, so factory() is the only
 * way in.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Factories keep no state, so each create call yields an independent component with its own set
   * of memoized objects.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(CommonProvider commonProvider, DataProvider dataProvider,
        Map<String, RoktEventListener> roktEventListenerMap) {
      // Each check throws NullPointerException before any wiring starts, so a component is never
      // left partly built. Only the references are checked; an empty listener map is accepted.
      Preconditions.checkNotNull(commonProvider);
      Preconditions.checkNotNull(dataProvider);
      Preconditions.checkNotNull(roktEventListenerMap);
      return new ApplicationComponentImpl(commonProvider, dataProvider, roktEventListenerMap);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final CommonProvider commonProvider;

    private final DataProvider dataProvider;

    /**
     * Kept exactly as passed in, and the same object is exposed by getRoktEventListenerMap and
     * through roktEventListenerMapProvider.
     */
    private final Map<String, RoktEventListener> roktEventListenerMap;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Every provider field is null until initialize assigns it, so nothing may read these before
     * the constructor returns.
     */
    private Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

    private Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

    private Provider<FontManager> fontManagerProvider;

    private Provider<InitRequestHandler> initRequestHandlerProvider;

    private Provider<Map<String, RoktEventListener>> roktEventListenerMapProvider;

    private Provider<RoktInitRepository> getInitRepositoryProvider;

    private Provider<RoktDiagnosticRepository> getDiagnosticRepositoryProvider;

    private Provider<Context> getContextProvider;

    private Provider<PreferenceUtil> preferenceUtilProvider;

    private Provider<AssetUtil> assetUtilProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<RoktSdkConfig> getRoktSdkConfigProvider;

    private Provider<RoktFontRepository> getFontRepositoryProvider;

    private Provider<FontFamilyStore> getFontFamilyStoreProvider;

    private Provider<CoroutineDispatcher> getCoroutineIODispatcherProvider;

    private ApplicationComponentImpl(CommonProvider commonProviderParam,
        DataProvider dataProviderParam, Map<String, RoktEventListener> roktEventListenerMapParam) {
      this.commonProvider = commonProviderParam;
      this.dataProvider = dataProviderParam;
      this.roktEventListenerMap = roktEventListenerMapParam;
      // Runs after the three fields are set, so every getter works once construction completes.
      initialize(commonProviderParam, dataProviderParam, roktEventListenerMapParam);

    }

    private void initialize(final CommonProvider commonProviderParam,
        final DataProvider dataProviderParam,
        final Map<String, RoktEventListener> roktEventListenerMapParam) {
      // InstanceFactory wraps the existing map so it can be handed to factories that expect a
      // Provider; its get returns that same map every time.
      this.roktEventListenerMapProvider = InstanceFactory.create(roktEventListenerMapParam);
      // DoubleCheck memoizes with locking, so concurrent first calls still produce a single
      // ApplicationStateRepository per component.
      this.applicationStateRepositoryProvider = DoubleCheck.provider(ApplicationStateRepository_Factory.create(roktEventListenerMapProvider));
      // This must come after the previous line because the factory captures the provider reference
      // as it stands at this moment. Reordered, it would capture null and fail on its first get.
      this.deviceConfigurationProvider = DoubleCheck.provider(DeviceConfigurationProvider_Factory.create(applicationStateRepositoryProvider));
      // These adapters are not memoized; each get call queries the upstream provider again.
      this.getInitRepositoryProvider = new GetInitRepositoryProvider(dataProviderParam);
      this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(dataProviderParam);
      this.getCoroutineIODispatcherProvider = new GetCoroutineIODispatcherProvider(commonProviderParam);
      this.getContextProvider = new GetContextProvider(commonProviderParam);
      // PreferenceUtil and AssetUtil share one Context adapter, and each utility is built once, on
      // its first get.
      this.preferenceUtilProvider = DoubleCheck.provider(PreferenceUtil_Factory.create(getContextProvider));
      this.assetUtilProvider = DoubleCheck.provider(AssetUtil_Factory.create(getContextProvider));
      // TimeProvider takes no dependencies, so its position only matters relative to FontManager
      // below, which needs it.
      this.timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
      this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(commonProviderParam);
      this.getFontRepositoryProvider = new GetFontRepositoryProvider(dataProviderParam);
      this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(commonProviderParam);
      // FontManager takes eight providers, all assigned above. Only PreferenceUtil, AssetUtil and
      // TimeProvider among them are memoized; the dispatcher, config, font repository, font family
      // store and diagnostic repository pass straight through to the upstream providers.
      this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(getCoroutineIODispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, getRoktSdkConfigProvider, getFontRepositoryProvider, getFontFamilyStoreProvider, getDiagnosticRepositoryProvider));
      // This depends on fontManagerProvider, so it must follow the line above. The first get, made
      // in injectRoktInternalImplementation, also builds FontManager and its memoized utilities if
      // they do not exist yet.
      this.initRequestHandlerProvider = DoubleCheck.provider(InitRequestHandler_Factory.create(getInitRepositoryProvider, getDiagnosticRepositoryProvider, fontManagerProvider, getRoktSdkConfigProvider));
      // It receives the same memoized ApplicationStateRepository provider as
      // DeviceConfigurationProvider and the injected RoktInternalImplementation, so all three see
      // one repository instance.
      this.activityLifeCycleObserverProvider = DoubleCheck.provider(ActivityLifeCycleObserver_Factory.create(applicationStateRepositoryProvider));
    }

    /**
     * Pass-through getter: each call asks dataProvider again and throws NullPointerException on a
     * null result. Nothing is cached here, so whether two calls return the same repository depends
     * entirely on DataProvider.
     */
    @Override
    public RoktLayoutRepository getLayoutRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository());
    }

    @Override
    public RoktEventRepository getEventRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository());
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalViewedRepository());
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalTimeOnSiteRepository());
    }

    @Override
    public RoktDiagnosticRepository getDiagnosticRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository());
    }

    @Override
    public RoktTimingsRepository getTimingsRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getTimingsRepository());
    }

    @Override
    public RoktInitRepository getInitRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getInitRepository());
    }

    @Override
    public RoktFontRepository getFontRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getFontRepository());
    }

    @Override
    public CoroutineScope getRoktCoroutineApplicationScope() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getRoktCoroutineApplicationScope());
    }

    /**
     * As with the repositories, only null is rejected; an empty base URL or header string passes
     * through unchanged.
     */
    @Override
    public String getBaseUrl() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getBaseUrl());
    }

    @Override
    public String getHeader() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getHeader());
    }

    /**
     * CommonProvider values follow the same rule: re-queried on every call and rejected if null.
     */
    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher());
    }

    @Override
    public CoroutineScope getDiagnosticScope() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getDiagnosticScope());
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getRoktLifeCycleObserver());
    }

    @Override
    public Map<String, String> getFontMap() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getFontMap());
    }

    @Override
    public FontFamilyStore getFontFamilyStore() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getFontFamilyStore());
    }

    @Override
    public Lifecycle getLifecycle() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getLifecycle());
    }

    @Override
    public RoktSdkConfig getRoktSdkConfig() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig());
    }

    /**
     * Returns the memoized instance. For example, if getDeviceConfigurationProvider is called
     * first, building the repository as a dependency, a later call here returns that same
     * repository.
     */
    @Override
    public ApplicationStateRepository getApplicationStateRepository() {
      return applicationStateRepositoryProvider.get();
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
      return deviceConfigurationProvider.get();
    }

    /**
     * Delegates to the private injector and discards the instance it returns.
     */
    @Override
    public void inject(RoktInternalImplementation roktInternal) {
      injectRoktInternalImplementation(roktInternal);
    }

    /**
     * Returns the stored field directly. This is the same map the InstanceFactory hands to
     * ApplicationStateRepository.
     */
    @Override
    public Map<String, RoktEventListener> getRoktEventListenerMap() {
      return roktEventListenerMap;
    }

    /**
     * Sets twelve members in a fixed sequence. If an upstream getter returns null, the
     * NullPointerException stops the sequence midway, leaving earlier members set and later ones
     * untouched. When two instances are injected, both receive the same InitRequestHandler,
     * ActivityLifeCycleObserver, ApplicationStateRepository and DeviceConfigurationProvider. The
     * repositories, dispatchers and config are whatever the upstream providers return at each
     * call.
     */
    private RoktInternalImplementation injectRoktInternalImplementation(
        RoktInternalImplementation instance) {
      RoktInternalImplementation_MembersInjector.injectRoktCoroutineApplicationScope(instance, Preconditions.checkNotNullFromComponent(dataProvider.getRoktCoroutineApplicationScope()));
      RoktInternalImplementation_MembersInjector.injectRoktLayoutRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository()));
      // The first call here builds the whole init and font chain, so the first injection does more
      // work than later ones.
      RoktInternalImplementation_MembersInjector.injectInitRequestHandler(instance, initRequestHandlerProvider.get());
      RoktInternalImplementation_MembersInjector.injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
      RoktInternalImplementation_MembersInjector.injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
      RoktInternalImplementation_MembersInjector.injectRoktEventRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository()));
      RoktInternalImplementation_MembersInjector.injectRoktDiagnosticRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository()));
      RoktInternalImplementation_MembersInjector.injectTimingsRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getTimingsRepository()));
      RoktInternalImplementation_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher()));
      RoktInternalImplementation_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher()));
      RoktInternalImplementation_MembersInjector.injectRoktSdkConfig(instance, Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig()));
      // The device configuration comes last, but it shares the repository already supplied two
      // lines earlier.
      RoktInternalImplementation_MembersInjector.injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
      return instance;
    }

    /**
     * Adapter that turns an upstream getter into a Provider without memoizing it. Being static, it
     * holds only the DataProvider reference and not the component.
     */
    private static final class GetFontRepositoryProvider implements Provider<RoktFontRepository> {
      private final DataProvider dataProvider;

      GetFontRepositoryProvider(DataProvider dataProviderParam) {
        this.dataProvider = dataProviderParam;
      }

      @Override
      public RoktFontRepository get() {
        return Preconditions.checkNotNullFromComponent(dataProvider.getFontRepository());
      }
    }

    /**
     * Same unmemoized adapter shape as above, reading the font family store from CommonProvider on
     * every get. FontManager is its only consumer in initialize.
     */
    private static final class GetFontFamilyStoreProvider implements Provider<FontFamilyStore> {
      private final CommonProvider commonProvider;

      GetFontFamilyStoreProvider(CommonProvider commonProviderParam) {
        this.commonProvider = commonProviderParam;
      }

      @Override
      public FontFamilyStore get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getFontFamilyStore());
      }
    }

    /**
     * One instance feeds both the PreferenceUtil and AssetUtil factories.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CommonProvider commonProvider;

      GetContextProvider(CommonProvider commonProviderParam) {
        this.commonProvider = commonProviderParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
      }
    }

    /**
     * Used only by FontManager. RoktInternalImplementation gets its I/O dispatcher straight from
     * commonProvider instead of through this adapter.
     */
    private static final class GetCoroutineIODispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CommonProvider commonProvider;

      GetCoroutineIODispatcherProvider(CommonProvider commonProviderParam) {
        this.commonProvider = commonProviderParam;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
      }
    }

    /**
     * The same adapter object is passed to both the FontManager and the InitRequestHandler
     * factories. Neither holds a cached repository from the component; each get goes back to
     * dataProvider.
     */
    private static final class GetDiagnosticRepositoryProvider implements Provider<RoktDiagnosticRepository> {
      private final DataProvider dataProvider;

      GetDiagnosticRepositoryProvider(DataProvider dataProviderParam) {
        this.dataProvider = dataProviderParam;
      }

      @Override
      public RoktDiagnosticRepository get() {
        return Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository());
      }
    }

    /**
     * Shared by the FontManager and InitRequestHandler factories. Every get re-reads the config
     * and throws if CommonProvider returns null.
     */
    private static final class GetRoktSdkConfigProvider implements Provider<RoktSdkConfig> {
      private final CommonProvider commonProvider;

      GetRoktSdkConfigProvider(CommonProvider commonProviderParam) {
        this.commonProvider = commonProviderParam;
      }

      @Override
      public RoktSdkConfig get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig());
      }
    }

    /**
     * Used only by the InitRequestHandler factory. The public getInitRepository bypasses this
     * adapter and calls dataProvider directly, with the same null check.
     */
    private static final class GetInitRepositoryProvider implements Provider<RoktInitRepository> {
      private final DataProvider dataProvider;

      GetInitRepositoryProvider(DataProvider dataProviderParam) {
        this.dataProvider = dataProviderParam;
      }

      @Override
      public RoktInitRepository get() {
        return Preconditions.checkNotNullFromComponent(dataProvider.getInitRepository());
      }
    }
  }
}
