/*
 * Wires the dependency graph for one execute call: factory() returns a Factory whose create checks
 * its arguments and builds a RoktSdkComponentImpl. That component takes application-wide objects
 * such as repositories, config, context, coroutine scopes, dispatchers and fonts from a shared
 * AppProvider. It combines them with per-call values (partner info, plugin id, execute id and an
 * optional Lifecycle) to build RoktViewModel instances through an assisted-factory map. The
 * ExecuteStateBag, event callback, ExecuteLifeCycleObserver and MarketingEntryImpl are memoized
 * per component; everything read from AppProvider is fetched again on each request.
 */
package com.raltetia.roktsdk.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.raltetia.api.MarketingEntry;
import com.raltetia.common.api.FontFamilyStore;
import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.core.compose.FeatureEntry;
import com.raltetia.core.di.DaggerViewModelAssistedFactory;
import com.raltetia.core.di.ViewModelAssistedFactory;
import com.raltetia.core.di.ViewModelFactory;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.data.api.RoktTimingsRepository;
import com.raltetia.marketing.impl.MarketingEntryImpl;
import com.raltetia.marketing.impl.MarketingEntryImpl_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory_Impl;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Raw and unchecked casts below pass InstanceFactory and DoubleCheck providers where a Factory or
 * a Provider of a wider type is expected.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerRoktSdkComponent {
    // Each call returns a new stateless factory; components built from it share only what the
    // passed AppProvider shares.
    public static RoktSdkComponent.Factory factory() {
        return new Factory();
    }

    // Private constructor: the class serves only as the entry point for factory().
    private DaggerRoktSdkComponent() {
    }

    private static final class Factory implements RoktSdkComponent.Factory {
        @Override
        public RoktSdkComponent create(AppProvider appProvider, PartnerDataInfo partnerInfo, String pluginId, String executeId, Lifecycle lifecycle) {
            Preconditions.checkNotNull(appProvider);
            Preconditions.checkNotNull(partnerInfo);
            Preconditions.checkNotNull(pluginId);
            Preconditions.checkNotNull(executeId);
            return new RoktSdkComponentImpl(appProvider, partnerInfo, pluginId, executeId, lifecycle);
        }
    }

    // Holds the provider graph for one execute call. Providers are assigned once in initialize and
    // never changed afterwards, so memoized objects live as long as this component instance is
    // reachable.
    private static final class RoktSdkComponentImpl implements RoktSdkComponent {
        private final RoktSdkComponentImpl roktSdkComponentImpl;

        /**
         * Wraps the execute id given to create; no plain field keeps that id, so this provider is
         * its only record.
         */
        private Provider<String> executeIdProvider;

        private Provider<RoktEventRepository> getEventRepositoryProvider;

        private Provider<RoktSignalTimeOnSiteRepository> getRoktSignalTimeOnSiteRepositoryProvider;

        private Provider<RoktDiagnosticRepository> getDiagnosticRepositoryProvider;

        private Provider<RoktTimingsRepository> getTimingsRepositoryProvider;

        private Provider<FontFamilyStore> getFontFamilyStoreProvider;

        private Provider<Context> getContextProvider;

        private Provider<Lifecycle> getLifecycleProvider;

        private Provider<RoktSdkConfig> getRoktSdkConfigProvider;

        private Provider<RoktViewModel.Factory> factoryProvider;

        private Provider<MarketingEntryImpl> marketingEntryImplProvider;

        private Provider<RoktLifeCycleObserver> getRoktLifeCycleObserverProvider;

        private Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider;

        private Provider<DeviceConfigurationProvider> getDeviceConfigurationProvider;

        private Provider<PartnerDataInfo> partnerInfoProvider;

        private Provider<String> pluginIdProvider;

        private Provider<ExecuteStateBag> provideExecuteStateBagProvider;

        private Provider<ApplicationStateRepository> getApplicationStateRepositoryProvider;

        private Provider<Lifecycle> lifecycleProvider;

        private Provider<Rokt.RoktEventCallback> provideRoktEventCallbackProvider;

        private Provider<RoktLayoutRepository> getLayoutRepositoryProvider;

        /**
         * Kept as the concrete factory type because RoktViewModel_Factory_Impl.create takes it to
         * build the assisted factory stored in factoryProvider.
         */
        private RoktViewModel_Factory roktViewModelProvider;

        /**
         * Kept so the component accessors below can forward to it on every call.
         */
        private final AppProvider appProvider;

        private final PartnerDataInfo partnerInfo;

        private final String pluginId;

        /**
         * The map holds an entry only for RoktViewModel and none for any other ViewModel class.
         * The raw cast widens Provider<RoktViewModel.Factory> to the map's value type.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>> mapOfClassOfAndProviderOfViewModelAssistedFactoryOf() {
            return Collections.singletonMap(RoktViewModel.class, (Provider) factoryProvider);
        }

        private DaggerViewModelAssistedFactory daggerViewModelAssistedFactory() {
            return new DaggerViewModelAssistedFactory(mapOfClassOfAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Stores the values that the public getters return directly, then builds the whole
         * provider graph eagerly. No object is created from the graph until some provider's get is
         * called.
         */
        private RoktSdkComponentImpl(AppProvider appProviderParam, PartnerDataInfo partnerInfoParam, String pluginIdParam, String executeIdParam, Lifecycle lifecycleParam) {
            this.roktSdkComponentImpl = this;
            this.appProvider = appProviderParam;
            this.partnerInfo = partnerInfoParam;
            this.pluginId = pluginIdParam;
            initialize(appProviderParam, partnerInfoParam, pluginIdParam, executeIdParam, lifecycleParam);
        }

        /**
         * Assignment order matters: each provider passed into a later create call must already be
         * assigned, or the dependent factory captures null and fails on its first get. For
         * example, provideExecuteStateBagProvider needs getApplicationStateRepositoryProvider and
         * executeIdProvider, provideRoktEventCallbackProvider needs
         * provideExecuteStateBagProvider, and factoryProvider needs roktViewModelProvider.
         */
        private void initialize(AppProvider appProviderParam, PartnerDataInfo partnerInfoParam, String pluginIdParam, String executeIdParam, Lifecycle lifecycleParam) {
            // DoubleCheck memoizes, so getFeatures returns the same MarketingEntryImpl for the
            // life of this component.
            this.marketingEntryImplProvider = DoubleCheck.provider(MarketingEntryImpl_Factory.create());
            this.getLayoutRepositoryProvider = new GetLayoutRepositoryProvider(appProviderParam);
            this.getEventRepositoryProvider = new GetEventRepositoryProvider(appProviderParam);
            this.getRoktSignalTimeOnSiteRepositoryProvider = new GetRoktSignalTimeOnSiteRepositoryProvider(appProviderParam);
            this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(appProviderParam);
            this.getTimingsRepositoryProvider = new GetTimingsRepositoryProvider(appProviderParam);
            this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(appProviderParam);
            this.getDeviceConfigurationProvider = new GetDeviceConfigurationProviderProvider(appProviderParam);
            this.getApplicationStateRepositoryProvider = new GetApplicationStateRepositoryProvider(appProviderParam);
            // InstanceFactory.create rejects null; the Factory has already checked partner info,
            // plugin id and execute id, so these three calls see non-null values.
            this.partnerInfoProvider = InstanceFactory.create(partnerInfoParam);
            this.pluginIdProvider = InstanceFactory.create(pluginIdParam);
            this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(appProviderParam);
            this.executeIdProvider = InstanceFactory.create(executeIdParam);
            // One ExecuteStateBag per component, built on first use from the application state
            // repository and this component's execute id. The event callback below is built from
            // this same bag, so the callback and every other consumer of the bag share one
            // instance.
            this.provideExecuteStateBagProvider = DoubleCheck.provider(SdkModule_Companion_ProvideExecuteStateBagFactory.create(this.getApplicationStateRepositoryProvider, (dagger.internal.Factory) this.executeIdProvider));
            this.provideRoktEventCallbackProvider = DoubleCheck.provider(SdkModule_Companion_ProvideRoktEventCallbackFactory.create(this.provideExecuteStateBagProvider));
            this.getRoktLifeCycleObserverProvider = new GetRoktLifeCycleObserverProvider(appProviderParam);
            this.getContextProvider = new GetContextProvider(appProviderParam);
            // There are two Lifecycle sources: this one comes from AppProvider and must be
            // non-null when read, while lifecycleProvider below holds the per-call lifecycle,
            // which may be null.
            this.getLifecycleProvider = new GetLifecycleProvider(appProviderParam);
            // createNullable lets a null lifecycle through, where create would throw
            // NullPointerException for the null that the Factory allows.
            this.lifecycleProvider = InstanceFactory.createNullable(lifecycleParam);
            // The observer receives both lifecycles and the partner info. Memoizing it keeps one
            // observer per component, and that instance is the one passed to the view model
            // factory in the next step through the Provider cast.
            this.executeLifeCycleObserverProvider = DoubleCheck.provider(ExecuteLifeCycleObserver_Factory.create(this.getContextProvider, this.getApplicationStateRepositoryProvider, this.partnerInfoProvider, this.getLifecycleProvider, (dagger.internal.Factory) this.lifecycleProvider));
            // Arguments are positional and must follow the parameter order of
            // RoktViewModel_Factory.create. Unlike the four DoubleCheck providers above, this
            // factory is not memoized here.
            this.roktViewModelProvider = RoktViewModel_Factory.create(this.getLayoutRepositoryProvider, this.getEventRepositoryProvider, this.getRoktSignalTimeOnSiteRepositoryProvider, this.getDiagnosticRepositoryProvider, this.getTimingsRepositoryProvider, this.getRoktSdkConfigProvider, this.getDeviceConfigurationProvider, this.getApplicationStateRepositoryProvider, this.partnerInfoProvider, this.pluginIdProvider, this.getFontFamilyStoreProvider, this.provideRoktEventCallbackProvider, this.getRoktLifeCycleObserverProvider, (Provider) this.executeLifeCycleObserverProvider);
            // Turns the plain factory into the RoktViewModel.Factory registered in the view model
            // map; this step must come last because it reads roktViewModelProvider.
            this.factoryProvider = RoktViewModel_Factory_Impl.create(this.roktViewModelProvider);
        }

        /**
         * Like the other AppProvider-backed getters below, this forwards on each call without
         * caching and throws NullPointerException if AppProvider returns null.
         */
        public RoktLayoutRepository getLayoutRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getLayoutRepository());
        }

        public RoktEventRepository getEventRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getEventRepository());
        }

        public RoktSignalViewedRepository getRoktSignalViewedRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktSignalViewedRepository());
        }

        public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktSignalTimeOnSiteRepository());
        }

        public RoktDiagnosticRepository getDiagnosticRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getDiagnosticRepository());
        }

        public RoktTimingsRepository getTimingsRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getTimingsRepository());
        }

        public RoktInitRepository getInitRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getInitRepository());
        }

        public RoktFontRepository getFontRepository() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getFontRepository());
        }

        public CoroutineScope getRoktCoroutineApplicationScope() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktCoroutineApplicationScope());
        }

        public String getBaseUrl() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getBaseUrl());
        }

        public String getHeader() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getHeader());
        }

        public Context getContext() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getContext());
        }

        public CoroutineDispatcher getCoroutineIODispatcher() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getCoroutineIODispatcher());
        }

        public CoroutineDispatcher getCoroutineMainDispatcher() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getCoroutineMainDispatcher());
        }

        public CoroutineScope getDiagnosticScope() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getDiagnosticScope());
        }

        public RoktLifeCycleObserver getRoktLifeCycleObserver() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktLifeCycleObserver());
        }

        /**
         * The font map is checked only for null, so an empty map passes through unchanged.
         */
        public Map<String, String> getFontMap() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getFontMap());
        }

        public FontFamilyStore getFontFamilyStore() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getFontFamilyStore());
        }

        /**
         * Returns AppProvider's lifecycle, not the lifecycle passed to create; the latter can be
         * reached only through lifecycleProvider inside the graph.
         */
        public Lifecycle getLifecycle() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getLifecycle());
        }

        public RoktSdkConfig getRoktSdkConfig() {
            return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktSdkConfig());
        }

        /**
         * Builds a new one-entry immutable map on each call, keyed by the MarketingEntry
         * interface, whose value is the component's single memoized MarketingEntryImpl.
         */
        public Map<Class<? extends FeatureEntry>, FeatureEntry> getFeatures() {
            return Collections.singletonMap(MarketingEntry.class, this.marketingEntryImplProvider.get());
        }

        /**
         * Each call returns a new DaggerViewModelAssistedFactory over a new map, but every one of
         * them resolves RoktViewModel through the same factoryProvider.
         */
        public ViewModelFactory getViewModelFactory() {
            return daggerViewModelAssistedFactory();
        }

        /**
         * Returns the instance passed to create, which is the same one held by
         * partnerInfoProvider.
         */
        public PartnerDataInfo getPartnerInfo() {
            return this.partnerInfo;
        }

        public String getPluginId() {
            return this.pluginId;
        }

        /**
         * Adapts one AppProvider accessor to a Provider: each get calls AppProvider again and
         * throws NullPointerException on null. The nested classes below follow the same pattern,
         * one for each AppProvider-backed dependency used in initialize.
         */
        private static final class GetLayoutRepositoryProvider implements Provider<RoktLayoutRepository> {
            private final AppProvider appProvider;

            GetLayoutRepositoryProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktLayoutRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getLayoutRepository());
            }
        }

        private static final class GetEventRepositoryProvider implements Provider<RoktEventRepository> {
            private final AppProvider appProvider;

            GetEventRepositoryProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktEventRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getEventRepository());
            }
        }

        private static final class GetRoktSignalTimeOnSiteRepositoryProvider implements Provider<RoktSignalTimeOnSiteRepository> {
            private final AppProvider appProvider;

            GetRoktSignalTimeOnSiteRepositoryProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktSignalTimeOnSiteRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktSignalTimeOnSiteRepository());
            }
        }

        private static final class GetDiagnosticRepositoryProvider implements Provider<RoktDiagnosticRepository> {
            private final AppProvider appProvider;

            GetDiagnosticRepositoryProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktDiagnosticRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getDiagnosticRepository());
            }
        }

        private static final class GetTimingsRepositoryProvider implements Provider<RoktTimingsRepository> {
            private final AppProvider appProvider;

            GetTimingsRepositoryProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktTimingsRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getTimingsRepository());
            }
        }

        private static final class GetFontFamilyStoreProvider implements Provider<FontFamilyStore> {
            private final AppProvider appProvider;

            GetFontFamilyStoreProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public FontFamilyStore get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getFontFamilyStore());
            }
        }

        /**
         * Used by the ExecuteLifeCycleObserver factory, so the context is read from AppProvider
         * only when that memoized observer is first built.
         */
        private static final class GetContextProvider implements Provider<Context> {
            private final AppProvider appProvider;

            GetContextProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getContext());
            }
        }

        /**
         * Feeds the AppProvider lifecycle into the observer, alongside the nullable per-call
         * lifecycle.
         */
        private static final class GetLifecycleProvider implements Provider<Lifecycle> {
            private final AppProvider appProvider;

            GetLifecycleProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public Lifecycle get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getLifecycle());
            }
        }

        private static final class GetRoktSdkConfigProvider implements Provider<RoktSdkConfig> {
            private final AppProvider appProvider;

            GetRoktSdkConfigProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktSdkConfig get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktSdkConfig());
            }
        }

        private static final class GetRoktLifeCycleObserverProvider implements Provider<RoktLifeCycleObserver> {
            private final AppProvider appProvider;

            GetRoktLifeCycleObserverProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public RoktLifeCycleObserver get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getRoktLifeCycleObserver());
            }
        }

        private static final class GetDeviceConfigurationProviderProvider implements Provider<DeviceConfigurationProvider> {
            private final AppProvider appProvider;

            GetDeviceConfigurationProviderProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public DeviceConfigurationProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getDeviceConfigurationProvider());
            }
        }

        /**
         * Has three consumers in initialize: the ExecuteStateBag, the ExecuteLifeCycleObserver and
         * the RoktViewModel factory. Each of them calls AppProvider's
         * getApplicationStateRepository separately.
         */
        private static final class GetApplicationStateRepositoryProvider implements Provider<ApplicationStateRepository> {
            private final AppProvider appProvider;

            GetApplicationStateRepositoryProvider(AppProvider appProviderParam) {
                this.appProvider = appProviderParam;
            }

            public ApplicationStateRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appProvider.getApplicationStateRepository());
            }
        }
    }
}
