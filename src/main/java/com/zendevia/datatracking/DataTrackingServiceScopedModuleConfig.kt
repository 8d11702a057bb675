/*
 * Registers the per-scope parts of event tracking into a DiModule: the feed resource info
 * provider, the local config store, the event tracking repository, an ordered list of event
 * enrichers, a list of event filters, and the DefaultEventTracker that brings them together.
 * DefaultEventTracker is the end point: it takes the repository, both lists, the EventSender and
 * the commerce bindings. Several of its inputs, such as EventSender, CommerceSettings and
 * LastEngagementEventRepository, are not registered in this function and are looked up through the
 * module when the lambdas run. The general enricher is instead taken directly from GlobalDiScope.
 * Every lookup of FeedResource and FeedResourceInfoProvider here uses provideOrNull rather than
 * provide.
 */
package com.zendevia.datatracking

import com.zendevia.authentication.Authenticator
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.core.vastparser.XmlVastParser
import com.zendevia.datatracking.commerce.LastEngagementEventRepository
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.datatracking.internal.commerce.CommerceSettings
import com.zendevia.datatracking.internal.commerce.engagement.EngagementEventFilter
import com.zendevia.datatracking.internal.config.local.LocalConfigStore
import com.zendevia.datatracking.internal.config.remote.ConfigDownloadManager
import com.zendevia.datatracking.internal.config.repo.VastTrackingRepository
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.enricher.general.ChecksumEnricher
import com.zendevia.datatracking.internal.enricher.general.DeviceInfoEnricher
import com.zendevia.datatracking.internal.enricher.general.GeneralEventEnricher
import com.zendevia.datatracking.internal.enricher.general.PresentationEnricher
import com.zendevia.datatracking.internal.enricher.purchase.PurchaseEnricher
import com.zendevia.datatracking.internal.filters.EventFilter
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.datatracking.internal.filters.ProgressThrottleFilter
import com.zendevia.datatracking.internal.filters.SentEventFilter
import com.zendevia.datatracking.internal.sender.EventSender
import com.zendevia.datatracking.internal.tracker.DefaultEventTracker
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper

/**
 * Like the global configuration object, this is a (DiModule) -> Unit, so calling it with a module
 * applies the registrations below.
 */
internal object DataTrackingServiceScopedModuleConfig : (DiModule) -> Unit {

    override fun invoke(module: DiModule) {

        module.singleProvide(FeedResourceInfoProvider::class.java, "") {
            // feedResource is looked up with provideOrNull, so building this provider does not
            // call provide for a FeedResource binding.
            FeedResourceInfoProvider(
                feedResource = module.provideOrNull(createKey("", FeedResource::class.java), ParametersHolder())
            )
        }

        // The builder is the shared localConfigStoreDefinition value; VastTrackingRepository
        // receives the resulting store as its configCache argument.
        module.factoryProvide(LocalConfigStore::class.java, "", localConfigStoreDefinition)

        module.factoryProvide(EventTrackingRepository::class.java, "") {
            // Requests for the EventTrackingRepository key get a VastTrackingRepository combining
            // the config download manager, the VAST parser and the local config store. clientId
            // and guestId are both String bindings told apart only by the CLIENT_ID_QUALIFIER and
            // DEVICE_ID_QUALIFIER keys, so swapping them would still resolve.
            VastTrackingRepository(
                configDownloadManager = module.provide(createKey("", ConfigDownloadManager::class.java), ParametersHolder()),
                xmlVastParser = module.provide(createKey("", XmlVastParser::class.java), ParametersHolder()),
                productInfoProvider = module.provide(createKey("", ProductInfoProvider::class.java), ParametersHolder()),
                environmentInfoProvider = module.provide(createKey("", EnvironmentInfoProvider::class.java), ParametersHolder()),
                embedInstanceId = module.provide(createKey("embedInstanceId", String::class.java), ParametersHolder()),
                feedResourceInfoProvider = module.provideOrNull(createKey("", FeedResourceInfoProvider::class.java), ParametersHolder()),
                clientId = module.provide(createKey("CLIENT_ID_QUALIFIER", String::class.java), ParametersHolder()),
                presentation = module.provide(createKey("", Presentation::class.java), ParametersHolder()),
                sessionManager = module.provide(createKey("", SessionManager::class.java), ParametersHolder()),
                authenticator = module.provide(createKey("", Authenticator::class.java), ParametersHolder()),
                configCache = module.provide(createKey("", LocalConfigStore::class.java), ParametersHolder()),
                guestId = module.provide(createKey("DEVICE_ID_QUALIFIER", String::class.java), ParametersHolder()),
            )
        }

        // The enricher list is bound under the raw List class because generic element types are
        // erased at runtime. Only the qualifier separates it from the event filter list below, and
        // DefaultEventTracker casts the result back to List<EventEnricher>.
        module.factoryProvide(List::class.java, "") {
            // Boolean::class.javaObjectType is the boxed java.lang.Boolean class rather than the
            // primitive boolean that Boolean::class.java gives, so the key matches a binding
            // registered for the boxed type.
            val checksumEnricher = ChecksumEnricher(
                checksumRequired = module.provide(createKey("CHECKSUM_REQUIRED_QUALIFIER", Boolean::class.javaObjectType), ParametersHolder())
            )
            // The list holds its enrichers in this order: presentation, general, checksum,
            // purchase, device info. If GlobalDiScope returns null for GeneralEventEnricher, error
            // throws an IllegalStateException while the list is being built, so nothing that needs
            // this list can be created.
            mutableListOf<EventEnricher>(
                PresentationEnricher(
                    feedResourceInfoProvider = module.provideOrNull(createKey("", FeedResourceInfoProvider::class.java), ParametersHolder()),
                    presentation = module.provide(createKey("", Presentation::class.java), ParametersHolder()),
                    embedInstanceId = module.provide(createKey("embedInstanceId", String::class.java), ParametersHolder())
                ),
                // The general enricher is resolved from the global scope
                GlobalDiScope.provide<GeneralEventEnricher>(createKey("", GeneralEventEnricher::class.java), ParametersHolder())
                    ?: error("No value found for type ${GeneralEventEnricher::class.java}"),
                checksumEnricher,
                PurchaseEnricher(
                    lastEngagementEventRepository = module.provide(createKey("", LastEngagementEventRepository::class.java), ParametersHolder()),
                    commerceSettingsRepository = module.provide(createKey("", CommerceSettings::class.java), ParametersHolder()),
                    timeHelper = module.provide(createKey("", TimeHelper::class.java), ParametersHolder()),
                    trafficSourceRepository = module.provide(createKey("", TrafficSourceRepository::class.java), ParametersHolder()),
                ),
                DeviceInfoEnricher(
                    clientId = module.provide(createKey("CLIENT_ID_QUALIFIER", String::class.java), ParametersHolder()),
                    feedResourceInfoProvider = module.provideOrNull(createKey("", FeedResourceInfoProvider::class.java), ParametersHolder()),
                    embedInstanceId = module.provide(createKey("embedInstanceId", String::class.java), ParametersHolder()),
                    environmentInfoProvider = module.provide(createKey("", EnvironmentInfoProvider::class.java), ParametersHolder()),
                    productInfoProvider = module.provide(createKey("", ProductInfoProvider::class.java), ParametersHolder())
                )
            )
        }

        // Unlike the enricher list, the filter list is registered through singleProvide.
        // ProgressThrottleFilter is built with no arguments, while SentEventFilter reads the
        // EventFilterDataStore binding, which this function does not register.
        module.singleProvide(List::class.java, "EVENT_FILTER_QUALIFIER") {
            mutableListOf<EventFilter>(
                ProgressThrottleFilter(),
                SentEventFilter(eventFilterDataStore = module.provide(createKey("", EventFilterDataStore::class.java), ParametersHolder())),
            )
        }

        module.singleProvide(EventTracker::class.java, "") {
            // Both List lookups are unchecked casts. With erased generics, a list fetched under
            // the wrong qualifier would pass the cast here and fail only when its elements are
            // used as enrichers or filters.
            DefaultEventTracker(
                eventTrackingRepository = module.provide(createKey("", EventTrackingRepository::class.java), ParametersHolder()),
                enrichers = module.provide(createKey("", List::class.java), ParametersHolder()) as List<EventEnricher>,
                eventSender = module.provide(createKey("", EventSender::class.java), ParametersHolder()),
                filters = module.provide(createKey("EVENT_FILTER_QUALIFIER", List::class.java), ParametersHolder()) as List<EventFilter>,
                lastEngagementEventRepository = module.provide(createKey("", LastEngagementEventRepository::class.java), ParametersHolder()),
                engagementEventFilter = module.provide(createKey("", EngagementEventFilter::class.java), ParametersHolder()),
                commerceSettingsRepository = module.provide(createKey("", CommerceSettings::class.java), ParametersHolder()),
                timeHelper = module.provide(createKey("", TimeHelper::class.java), ParametersHolder()),
                feedResourceInfoProvider = module.provideOrNull(createKey("", FeedResourceInfoProvider::class.java), ParametersHolder())
            )
        }

    }
}
