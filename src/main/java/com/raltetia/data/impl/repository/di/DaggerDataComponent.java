/*
 * Assembles the data layer: HTTP client, API, mappers, session state and the repositories the SDK
 * uses, taking dispatchers, Context, SDK config, diagnostic scope and lifecycle observer from the
 * CommonProvider given to the factory. The constructor wires all providers in dependency order,
 * and the getters pull from them, so nothing is built until first requested. The network path runs
 * from JSON and OkHttp settings through the API to one shared network data source, which six of
 * the eight repositories receive. Values borrowed from CommonProvider are requested from it again
 * on every get through small adapter classes, while local providers wrapped in DoubleCheck build
 * once and are then reused.
 */
package com.raltetia.data.impl.repository.di;

import android.content.Context;

import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.models.PartnerAppConfig;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.TimeProvider;
import com.raltetia.core.utilities.TimeProvider_Factory;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.data.api.RoktTimingsRepository;
import com.raltetia.data.impl.repository.RoktCoroutineApplicationScope;
import com.raltetia.data.impl.repository.RoktCoroutineApplicationScope_Factory;
import com.raltetia.data.impl.repository.RoktDiagnosticRepositoryImpl;
import com.raltetia.data.impl.repository.RoktDiagnosticRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktEventRepositoryImpl;
import com.raltetia.data.impl.repository.RoktEventRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktFontRepositoryImpl;
import com.raltetia.data.impl.repository.RoktFontRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktInitRepositoryImpl;
import com.raltetia.data.impl.repository.RoktInitRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktLayoutRepositoryImpl;
import com.raltetia.data.impl.repository.RoktLayoutRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktSignalTimeOnSiteRepositoryImpl;
import com.raltetia.data.impl.repository.RoktSignalTimeOnSiteRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktSignalViewedRepositoryImpl;
import com.raltetia.data.impl.repository.RoktSignalViewedRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktTimingsRepositoryImpl;
import com.raltetia.data.impl.repository.RoktTimingsRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.SessionStore;
import com.raltetia.data.impl.repository.SessionStore_Factory;
import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.data.impl.repository.mapper.DomainMapper_Factory;
import com.raltetia.data.impl.repository.mapper.RoktDataBindingImpl;
import com.raltetia.data.impl.repository.mapper.RoktDataBindingImpl_Factory;
import com.raltetia.network.DebugUtils;
import com.raltetia.network.DebugUtilsImpl_Factory;
import com.raltetia.network.RoktNetworkDataSourceImpl;
import com.raltetia.network.RoktNetworkDataSourceImpl_Factory;
import com.raltetia.network.api.RoktApi;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesDebugUtilsFactory;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesNetworkJsonFactory;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesOkHttpClientFactory;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesRoktApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class DaggerDataComponent {
  private DaggerDataComponent() {
  }

  /**
   * Callers obtain the factory here; its create method is the only way to build this component.
   */
  public static DataComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DataComponent.Factory {
    @Override
    public DataComponent create(CommonProvider common, PartnerAppConfig appConfig, String baseUrl,
        String header) {
      // All four arguments must be non-null; a null fails here with a NullPointerException before
      // any provider is wired.
      Preconditions.checkNotNull(common);
      Preconditions.checkNotNull(appConfig);
      Preconditions.checkNotNull(baseUrl);
      Preconditions.checkNotNull(header);
      return new DataComponentImpl(common, appConfig, baseUrl, header);
    }
  }

  /**
   * Holds one provider per dependency; each provider field is assigned once in initialize and not
   * reassigned afterwards.
   */
  private static final class DataComponentImpl implements DataComponent {
    private final DataComponentImpl dataComponentImpl = this;

    /**
     * Kept as a plain field for getBaseUrl, apart from the provider built from the same string for
     * the API factory.
     */
    private final String baseUrl;

    private final String header;

    private Provider<CoroutineDispatcher> getCoroutineIODispatcherProvider;

    private Provider<Json> providesNetworkJsonProvider;

    private Provider<PartnerAppConfig> appConfigProvider;

    private Provider<DebugUtils> providesDebugUtilsProvider;

    private Provider<Context> getContextProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<String> baseUrlProvider;

    private Provider<RoktApi> providesRoktApiProvider;

    private Provider<RoktNetworkDataSourceImpl> roktNetworkDataSourceImplProvider;

    private Provider<RoktDataBindingImpl> roktDataBindingImplProvider;

    private Provider<DomainMapper> domainMapperProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<RoktSdkConfig> getRoktSdkConfigProvider;

    private Provider<SessionStore> sessionStoreProvider;

    private Provider<RoktTimingsRepositoryImpl> roktTimingsRepositoryImplProvider;

    private Provider<RoktTimingsRepository> bindsTimingsProvider;

    private Provider<RoktLayoutRepositoryImpl> roktLayoutRepositoryImplProvider;

    private Provider<CoroutineDispatcher> getCoroutineMainDispatcherProvider;

    private Provider<RoktDiagnosticRepositoryImpl> roktDiagnosticRepositoryImplProvider;

    private Provider<RoktDiagnosticRepository> bindsDiagnosticProvider;

    private Provider<CoroutineScope> getDiagnosticScopeProvider;

    private Provider<RoktLifeCycleObserver> getRoktLifeCycleObserverProvider;

    private Provider<RoktCoroutineApplicationScope> roktCoroutineApplicationScopeProvider;

    private Provider<CoroutineScope> bindsScopeProvider;

    private Provider<RoktEventRepositoryImpl> roktEventRepositoryImplProvider;

    private Provider<RoktEventRepository> bindsEventProvider;

    private Provider<RoktSignalViewedRepositoryImpl> roktSignalViewedRepositoryImplProvider;

    private Provider<RoktSignalViewedRepository> bindsSignalViewedProvider;

    private Provider<RoktSignalTimeOnSiteRepositoryImpl> roktSignalTimeOnSiteRepositoryImplProvider;

    private Provider<RoktSignalTimeOnSiteRepository> bindsSignalTimeOnSiteProvider;

    private Provider<RoktInitRepositoryImpl> roktInitRepositoryImplProvider;

    private Provider<RoktInitRepository> bindsInitProvider;

    private Provider<RoktFontRepositoryImpl> roktFontRepositoryImplProvider;

    private Provider<RoktFontRepository> bindsFontProvider;

    private DataComponentImpl(CommonProvider commonParam, PartnerAppConfig appConfigParam,
        String baseUrlParam, String headerParam) {
      this.baseUrl = baseUrlParam;
      this.header = headerParam;
      initialize(commonParam, appConfigParam, baseUrlParam, headerParam);

    }

    /**
     * Assigns providers strictly in dependency order: each create call stores the provider objects
     * it receives, so a field still null at that moment would be captured as null inside the
     * factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CommonProvider commonParam, final PartnerAppConfig appConfigParam,
        final String baseUrlParam, final String headerParam) {
      // The CommonProvider adapters are not wrapped in DoubleCheck, so each get asks
      // CommonProvider again.
      this.getCoroutineIODispatcherProvider = new GetCoroutineIODispatcherProvider(commonParam);
      this.providesNetworkJsonProvider = DoubleCheck.provider((Provider) BaseNetworkModule_Companion_ProvidesNetworkJsonFactory.create());
      this.appConfigProvider = InstanceFactory.create(appConfigParam);
      // DebugUtils comes from a module method given the DebugUtilsImpl factory; the DoubleCheck
      // wrapper keeps one instance, which the HTTP client shares.
      this.providesDebugUtilsProvider = DoubleCheck.provider((Provider) BaseNetworkModule_Companion_ProvidesDebugUtilsFactory.create(DebugUtilsImpl_Factory.create()));
      this.getContextProvider = new GetContextProvider(commonParam);
      // The OkHttp client depends on the partner app config, debug utils and Context, which is why
      // those three providers are assigned on the lines above.
      this.providesOkHttpClientProvider = DoubleCheck.provider((Provider) BaseNetworkModule_Companion_ProvidesOkHttpClientFactory.create(appConfigProvider, providesDebugUtilsProvider, getContextProvider));
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      // The API is built from the JSON settings, the HTTP client and the base URL; because it is
      // cached, every repository that reaches the network goes through one client and one API
      // object.
      this.providesRoktApiProvider = DoubleCheck.provider((Provider) BaseNetworkModule_Companion_ProvidesRoktApiFactory.create(providesNetworkJsonProvider, providesOkHttpClientProvider, baseUrlProvider));
      // One network data source instance backs the timings, layout, diagnostic, event, init and
      // font repositories; the raw Provider casts only erase generic types to fit the factory
      // signatures.
      this.roktNetworkDataSourceImplProvider = DoubleCheck.provider((Provider) RoktNetworkDataSourceImpl_Factory.create(providesRoktApiProvider));
      this.roktDataBindingImplProvider = DoubleCheck.provider((Provider) RoktDataBindingImpl_Factory.create());
      // The mapper receives the data binding provider, so both are built together on first use and
      // then reused.
      this.domainMapperProvider = DoubleCheck.provider((Provider) DomainMapper_Factory.create((Provider) roktDataBindingImplProvider));
      this.timeProvider = DoubleCheck.provider((Provider) TimeProvider_Factory.create());
      this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(commonParam);
      // Layout, diagnostic and event repositories all receive this same cached session store,
      // which reads time from the cached TimeProvider and settings from the common SDK config.
      this.sessionStoreProvider = DoubleCheck.provider((Provider) SessionStore_Factory.create(timeProvider, getRoktSdkConfigProvider));
      // This factory alone is unscoped; the DoubleCheck wrapper on the next line makes the bound
      // timings repository a single instance, and that wrapped provider is the one the layout
      // repository receives.
      this.roktTimingsRepositoryImplProvider = RoktTimingsRepositoryImpl_Factory.create(getCoroutineIODispatcherProvider, (Provider) roktNetworkDataSourceImplProvider, timeProvider, getRoktSdkConfigProvider);
      this.bindsTimingsProvider = DoubleCheck.provider((Provider) roktTimingsRepositoryImplProvider);
      // Layout is cached directly rather than through a separate binding field, and
      // getLayoutRepository reads this provider.
      this.roktLayoutRepositoryImplProvider = DoubleCheck.provider((Provider) RoktLayoutRepositoryImpl_Factory.create(getCoroutineIODispatcherProvider, (Provider) roktNetworkDataSourceImplProvider, domainMapperProvider, sessionStoreProvider, bindsTimingsProvider));
      this.getCoroutineMainDispatcherProvider = new GetCoroutineMainDispatcherProvider(commonParam);
      // Same pattern as timings: an unscoped factory here, made a single instance by the
      // DoubleCheck wrapper on the next line.
      this.roktDiagnosticRepositoryImplProvider = RoktDiagnosticRepositoryImpl_Factory.create(getCoroutineIODispatcherProvider, (Provider) roktNetworkDataSourceImplProvider, domainMapperProvider, sessionStoreProvider);
      this.bindsDiagnosticProvider = DoubleCheck.provider((Provider) roktDiagnosticRepositoryImplProvider);
      this.getDiagnosticScopeProvider = new GetDiagnosticScopeProvider(commonParam);
      this.getRoktLifeCycleObserverProvider = new GetRoktLifeCycleObserverProvider(commonParam);
      // The application scope needs the main dispatcher, diagnostic repository, diagnostic scope
      // and lifecycle observer, which is why the diagnostic wiring precedes it.
      this.roktCoroutineApplicationScopeProvider = RoktCoroutineApplicationScope_Factory.create(getCoroutineMainDispatcherProvider, bindsDiagnosticProvider, getDiagnosticScopeProvider, getRoktLifeCycleObserverProvider);
      // The event and time-on-site repositories receive this cached provider, and
      // getRoktCoroutineApplicationScope returns it, so all three share one scope object.
      this.bindsScopeProvider = DoubleCheck.provider((Provider) roktCoroutineApplicationScopeProvider);
      // The event repository needs the cached scope, network source, diagnostic repository, mapper
      // and session store, all assigned on earlier lines.
      this.roktEventRepositoryImplProvider = RoktEventRepositoryImpl_Factory.create(bindsScopeProvider, getCoroutineIODispatcherProvider, (Provider) roktNetworkDataSourceImplProvider, bindsDiagnosticProvider, domainMapperProvider, sessionStoreProvider);
      this.bindsEventProvider = DoubleCheck.provider((Provider) roktEventRepositoryImplProvider);
      // Signal viewed reports through the cached event repository rather than through the network
      // source.
      this.roktSignalViewedRepositoryImplProvider = RoktSignalViewedRepositoryImpl_Factory.create(getCoroutineIODispatcherProvider, bindsEventProvider);
      this.bindsSignalViewedProvider = DoubleCheck.provider((Provider) roktSignalViewedRepositoryImplProvider);
      // Time-on-site combines the shared scope, event repository, lifecycle observer and SDK
      // config; the last two come from non-caching CommonProvider adapters.
      this.roktSignalTimeOnSiteRepositoryImplProvider = RoktSignalTimeOnSiteRepositoryImpl_Factory.create(bindsScopeProvider, getCoroutineIODispatcherProvider, bindsEventProvider, getRoktLifeCycleObserverProvider, getRoktSdkConfigProvider);
      this.bindsSignalTimeOnSiteProvider = DoubleCheck.provider((Provider) roktSignalTimeOnSiteRepositoryImplProvider);
      this.roktInitRepositoryImplProvider = RoktInitRepositoryImpl_Factory.create(getCoroutineIODispatcherProvider, domainMapperProvider, (Provider) roktNetworkDataSourceImplProvider);
      this.bindsInitProvider = DoubleCheck.provider((Provider) roktInitRepositoryImplProvider);
      // The font repository depends only on the shared network source.
      this.roktFontRepositoryImplProvider = RoktFontRepositoryImpl_Factory.create((Provider) roktNetworkDataSourceImplProvider);
      this.bindsFontProvider = DoubleCheck.provider((Provider) roktFontRepositoryImplProvider);
    }

    /**
     * Returns the cached layout repository; the first call builds the HTTP client, API, network
     * source, mapper, session store and timings repository it depends on.
     */
    @Override
    public RoktLayoutRepository getLayoutRepository() {
      return roktLayoutRepositoryImplProvider.get();
    }

    @Override
    public RoktEventRepository getEventRepository() {
      return bindsEventProvider.get();
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      return bindsSignalViewedProvider.get();
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      return bindsSignalTimeOnSiteProvider.get();
    }

    @Override
    public RoktDiagnosticRepository getDiagnosticRepository() {
      return bindsDiagnosticProvider.get();
    }

    @Override
    public RoktTimingsRepository getTimingsRepository() {
      return bindsTimingsProvider.get();
    }

    @Override
    public RoktInitRepository getInitRepository() {
      return bindsInitProvider.get();
    }

    @Override
    public RoktFontRepository getFontRepository() {
      return bindsFontProvider.get();
    }

    @Override
    public CoroutineScope getRoktCoroutineApplicationScope() {
      // Returns the same scope object that the event and time-on-site repositories hold.
      return bindsScopeProvider.get();
    }

    @Override
    public String getBaseUrl() {
      return baseUrl;
    }

    @Override
    public String getHeader() {
      return header;
    }

    /**
     * Lets factories depend on CommonProvider's IO dispatcher; checkNotNullFromComponent turns a
     * null from CommonProvider into a NullPointerException at the point of use.
     */
    private static final class GetCoroutineIODispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CommonProvider commonProvider;

      GetCoroutineIODispatcherProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
      }
    }

    /**
     * Same adapter pattern for the Context, which only the HTTP client factory consumes.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CommonProvider commonProvider;

      GetContextProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
      }
    }

    /**
     * Main dispatcher adapter, consumed only by the application scope factory.
     */
    private static final class GetCoroutineMainDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CommonProvider commonProvider;

      GetCoroutineMainDispatcherProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher());
      }
    }

    /**
     * Diagnostic scope adapter, also consumed only by the application scope factory.
     */
    private static final class GetDiagnosticScopeProvider implements Provider<CoroutineScope> {
      private final CommonProvider commonProvider;

      GetDiagnosticScopeProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getDiagnosticScope());
      }
    }

    /**
     * Lifecycle observer adapter, used by both the application scope and time-on-site factories.
     */
    private static final class GetRoktLifeCycleObserverProvider implements Provider<RoktLifeCycleObserver> {
      private final CommonProvider commonProvider;

      GetRoktLifeCycleObserverProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public RoktLifeCycleObserver get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getRoktLifeCycleObserver());
      }
    }

    /**
     * SDK config adapter, feeding the session store and the timings and time-on-site repositories.
     */
    private static final class GetRoktSdkConfigProvider implements Provider<RoktSdkConfig> {
      private final CommonProvider commonProvider;

      GetRoktSdkConfigProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public RoktSdkConfig get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig());
      }
    }
  }
}
