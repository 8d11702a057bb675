/*
 * Builds the dependency graph for one marketing offer screen. factory() returns a Factory whose
 * create rejects null arguments and builds a MarketingOfferComponentImpl. That component stores
 * the offer id and plugin id. It wires providers for the layout, diagnostic and signal-viewed
 * repositories, read from the supplied DataProvider on each get, together with fixed providers for
 * the two ids, into the generated MarketingOfferViewModel factory. getViewModelFactory exposes
 * that factory through a map whose single key is the MarketingOfferViewModel class.
 */
package com.raltetia.marketing.impl.di;

import androidx.lifecycle.ViewModel;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.di.DaggerViewModelAssistedFactory;
import com.raltetia.core.di.ViewModelAssistedFactory;
import com.raltetia.core.di.ViewModelFactory;
import com.raltetia.data.api.DataProvider;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel;
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel_Factory;
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel_Factory_Impl;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerMarketingOfferComponent {
    private DaggerMarketingOfferComponent() {
    }

    /**
     * Each call returns a new Factory, which holds no state, so graphs built from separate calls
     * share nothing.
     */
    public static MarketingOfferComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements MarketingOfferComponent.Factory {
        private Factory() {
        }

        @Override // com.raltetia.marketing.impl.di.MarketingOfferComponent.Factory
        public MarketingOfferComponent create(DataProvider dataProvider, CommonProvider commonProvider, int i, String str) {
            Preconditions.checkNotNull(dataProvider);
            Preconditions.checkNotNull(commonProvider);
            // Integer.valueOf always yields a non-null box, so this check cannot fail; the int is
            // boxed again below for the constructor.
            Preconditions.checkNotNull(Integer.valueOf(i));
            Preconditions.checkNotNull(str);
            return new MarketingOfferComponentImpl(dataProvider, commonProvider, Integer.valueOf(i), str);
        }
    }

    private static final class MarketingOfferComponentImpl implements MarketingOfferComponent {
        /**
         * The view model factory wrapped as the assisted-factory provider that the map below hands
         * out.
         */
        private Provider<MarketingOfferViewModel.Factory> factoryProvider;
        private Provider<RoktDiagnosticRepository> getDiagnosticRepositoryProvider;
        private Provider<RoktLayoutRepository> getLayoutRepositoryProvider;
        private Provider<RoktSignalViewedRepository> getRoktSignalViewedRepositoryProvider;
        private final MarketingOfferComponentImpl marketingOfferComponentImpl = this;
        private MarketingOfferViewModel_Factory marketingOfferViewModelProvider;
        private Provider<Integer> offerIdProvider;
        private final Integer offerId;
        private Provider<String> pluginIdProvider;
        private final String pluginId;

        /**
         * Order matters: the repository and id providers must exist before
         * MarketingOfferViewModel_Factory.create receives them, and factoryProvider wraps the
         * finished factory. No repository is fetched here; fetching waits until a provider's get
         * is called.
         */
        private void initialize(DataProvider dataProvider, CommonProvider commonProvider, Integer offerId, String str) {
            this.getLayoutRepositoryProvider = new GetLayoutRepositoryProvider(dataProvider);
            this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(dataProvider);
            this.getRoktSignalViewedRepositoryProvider = new GetRoktSignalViewedRepositoryProvider(dataProvider);
            this.offerIdProvider = InstanceFactory.create(offerId);
            InstanceFactory<String> instanceFactoryCreate = (InstanceFactory<String>) InstanceFactory.create(str);
            this.pluginIdProvider = instanceFactoryCreate;
            // Arguments follow the order of create's parameters: layout, diagnostic and
            // signal-viewed repositories, then offer id and plugin id.
            MarketingOfferViewModel_Factory marketingOfferViewModel_FactoryCreate = MarketingOfferViewModel_Factory.create(this.getLayoutRepositoryProvider, this.getDiagnosticRepositoryProvider, this.getRoktSignalViewedRepositoryProvider, this.offerIdProvider, instanceFactoryCreate);
            this.marketingOfferViewModelProvider = marketingOfferViewModel_FactoryCreate;
            this.factoryProvider = MarketingOfferViewModel_Factory_Impl.create(marketingOfferViewModel_FactoryCreate);
        }

        /**
         * The ids are stored in fields before initialize runs; initialize still receives them as
         * parameters to build its instance providers.
         */
        private MarketingOfferComponentImpl(DataProvider dataProvider, CommonProvider commonProvider, Integer offerId, String str) {
            this.offerId = offerId;
            this.pluginId = str;
            initialize(dataProvider, commonProvider, offerId, str);
        }

        @Override // com.raltetia.marketing.impl.di.MarketingOfferComponent
        public int getOfferId() {
            // Auto-unboxing cannot throw here, because offerId came from boxing a primitive in
            // create.
            return this.offerId;
        }

        @Override // com.raltetia.marketing.impl.di.MarketingOfferComponent
        public ViewModelFactory getViewModelFactory() {
            // A new DaggerViewModelAssistedFactory and a new map are built on every call; only the
            // providers inside are shared.
            return daggerViewModelAssistedFactory();
        }

        @Override // com.raltetia.marketing.impl.di.MarketingOfferComponent
        public String getPluginId() {
            return this.pluginId;
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>> mapOfClassOfAndProviderOfViewModelAssistedFactoryOf() {
            // The raw Provider cast is needed because a Provider of
            // MarketingOfferViewModel.Factory is not a Provider of ViewModelAssistedFactory under
            // Java generics. The singleton map cannot be changed.
            return Collections.singletonMap(MarketingOfferViewModel.class, (Provider) this.factoryProvider);
        }

        private DaggerViewModelAssistedFactory daggerViewModelAssistedFactory() {
            return new DaggerViewModelAssistedFactory(mapOfClassOfAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Delegates each get to the DataProvider without caching, so every call asks it afresh.
         * checkNotNullFromComponent throws if the DataProvider returns null, rather than passing
         * null into the view model.
         */
        private static final class GetLayoutRepositoryProvider implements Provider<RoktLayoutRepository> {
            private final DataProvider dataProvider;

            GetLayoutRepositoryProvider(DataProvider dataProvider) {
                this.dataProvider = dataProvider;
            }

            @Override // javax.inject.Provider
            public RoktLayoutRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dataProvider.getLayoutRepository());
            }
        }

        /**
         * Same lazy delegation as the layout provider, but for the diagnostic repository.
         */
        private static final class GetDiagnosticRepositoryProvider implements Provider<RoktDiagnosticRepository> {
            private final DataProvider dataProvider;

            GetDiagnosticRepositoryProvider(DataProvider dataProvider) {
                this.dataProvider = dataProvider;
            }

            @Override // javax.inject.Provider
            public RoktDiagnosticRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dataProvider.getDiagnosticRepository());
            }
        }

        /**
         * Same lazy delegation again, here for the signal-viewed repository, with the same null
         * check.
         */
        private static final class GetRoktSignalViewedRepositoryProvider implements Provider<RoktSignalViewedRepository> {
            private final DataProvider dataProvider;

            GetRoktSignalViewedRepositoryProvider(DataProvider dataProvider) {
                this.dataProvider = dataProvider;
            }

            @Override // javax.inject.Provider
            public RoktSignalViewedRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dataProvider.getRoktSignalViewedRepository());
            }
        }
    }
}
