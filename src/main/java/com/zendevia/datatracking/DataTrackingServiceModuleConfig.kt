/*
 * Registers the tracking service's shared objects into a DiModule when invoke is called with it:
 * the logger, the senders, the general event enricher, purchase tracking, config download, the
 * VAST parser and the commerce and traffic-source helpers. Each registration pairs a class key and
 * a qualifier string with a lambda that builds the object. Inside each lambda, the constructor
 * arguments are looked up from the same module through createKey and an empty ParametersHolder.
 * Several registrations bind an interface key to a concrete class, so a request for
 * PurchaseTracker, CommerceSettings, LastEngagementEventRepository or TrafficSourceRepository
 * yields DefaultPurchaseTracker, CommerceSettingsProvider, LastEngagementEventStore or
 * TrafficSourceTracker. Lookups sit inside the lambdas, so they happen when a lambda runs rather
 * than while invoke registers it, and the registration order here need not follow dependency
 * order.
 */
package com.zendevia.datatracking

import com.zendevia.authentication.Authenticator
import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.core.vastparser.XmlVastParser
import com.zendevia.datatracking.commerce.LastEngagementEventRepository
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.datatracking.internal.commerce.CommerceSettings
import com.zendevia.datatracking.internal.commerce.CommerceSettingsProvider
import com.zendevia.datatracking.internal.commerce.engagement.EngagementEventFilter
import com.zendevia.datatracking.internal.commerce.engagement.LastEngagementEventStore
import com.zendevia.datatracking.internal.commerce.trafficsource.TrafficSourceStore
import com.zendevia.datatracking.internal.commerce.trafficsource.TrafficSourceTimeProvider
import com.zendevia.datatracking.internal.commerce.trafficsource.TrafficSourceTracker
import com.zendevia.datatracking.internal.config.remote.ConfigDownloadManager
import com.zendevia.datatracking.internal.enricher.general.GeneralEventEnricher
import com.zendevia.datatracking.internal.log.TrackingLogger
import com.zendevia.datatracking.internal.purchase.DefaultPurchaseTracker
import com.zendevia.datatracking.internal.sender.EventSender
import com.zendevia.datatracking.internal.sender.TrackingSender
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.gson.Gson
import com.zendevia.network.http.HttpClient
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.storage.KeyValueStorage
import com.zendevia.tracking.filter.TrackingFilter
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper

/**
 * Implementing (DiModule) -> Unit lets this object be passed wherever a module-configuring
 * function is expected; calling it applies every registration below.
 */
internal object DataTrackingServiceModuleConfig : (DiModule) -> Unit {

    override fun invoke(module: DiModule) {
        // The builder is the shared trackingLoggerDefinition value rather than an inline lambda;
        // EventSender, ConfigDownloadManager and TrafficSourceStore all get their logger through
        // this key.
        module.singleProvide(TrackingLogger::class.java, "", trackingLoggerDefinition)

        module.singleProvide(TrackingSender::class.java, "") {
            // The log flag callback is looked up as a raw Function0 keyed by
            // TRACKING_LEVEL_QUALIFIER; the key holds only the class, so the callback's return
            // type is not part of the lookup.
            TrackingSender(
                sendLogsFlagCallback = module.provide(createKey("TRACKING_LEVEL_QUALIFIER", Function0::class.java), ParametersHolder()),
                environmentSettingsRepository = module.provide(createKey("", EnvironmentSettingsRepository::class.java), ParametersHolder()),
                assetMatcher = module.provide(createKey("", AsteriskNotationFilterMatcher::class.java), ParametersHolder())
            )
        }

        module.singleProvide(EventSender::class.java, "") {
            // EventSender and ConfigDownloadManager both read the String bound under
            // PIXEL_BASE_URL_QUALIFIER, so they are given the same base URL value.
            EventSender(
                httpClient = module.provide(createKey("", HttpClient::class.java), ParametersHolder()),
                trackingLogger = module.provide(createKey("", TrackingLogger::class.java), ParametersHolder()),
                authenticator = module.provide(createKey("", Authenticator::class.java), ParametersHolder()),
                trackingFilter = module.provide(createKey("", TrackingFilter::class.java), ParametersHolder()),
                pixelBaseUrl = module.provide(createKey(PIXEL_BASE_URL_QUALIFIER, String::class.java), ParametersHolder())
            )
        }

        module.singleProvide(GeneralEventEnricher::class.java, "") {
            // Client and device IDs are both String bindings told apart only by their qualifiers;
            // swapping CLIENT_ID_QUALIFIER and DEVICE_ID_QUALIFIER would still compile and
            // resolve, but each value would land in the other's parameter.
            GeneralEventEnricher(
                clientId = module.provide(createKey("CLIENT_ID_QUALIFIER", String::class.java), ParametersHolder()),
                deviceId = module.provide(createKey("DEVICE_ID_QUALIFIER", String::class.java), ParametersHolder()),
                environmentInfoProvider = module.provide(createKey("", EnvironmentInfoProvider::class.java), ParametersHolder()),
                productInfoProvider = module.provide(createKey("", ProductInfoProvider::class.java), ParametersHolder()),
                sessionManager = module.provide(createKey("", SessionManager::class.java), ParametersHolder()),
                timeHelper = module.provide(createKey("", TimeHelper::class.java), ParametersHolder()),
                authenticator = module.provide(createKey("", Authenticator::class.java), ParametersHolder())
            )
        }

        // Purchase Tracking Dependencies
        module.singleProvide(PurchaseTracker::class.java, "") {
            // Purchase tracking resolves EventSender and GeneralEventEnricher through the same
            // keys as the bindings above, so it depends on both being registered in this module.
            DefaultPurchaseTracker(
                eventSender = module.provide(createKey("", EventSender::class.java), ParametersHolder()),
                generalEventEnricher = module.provide(createKey("", GeneralEventEnricher::class.java), ParametersHolder()),
            )
        }

        // This is the only binding in this function registered through factoryProvide instead of
        // singleProvide.
        module.factoryProvide(ConfigDownloadManager::class.java, "") {
            ConfigDownloadManager(
                authenticator = module.provide(createKey("", Authenticator::class.java), ParametersHolder()),
                httpClient = module.provide(createKey("", HttpClient::class.java), ParametersHolder()),
                trackingLogger = module.provide(createKey("", TrackingLogger::class.java), ParametersHolder()),
                pixelBaseUrl = module.provide(createKey(PIXEL_BASE_URL_QUALIFIER, String::class.java), ParametersHolder()),
            )
        }

        module.singleProvide(XmlVastParser::class.java, "") {
            // The parser is obtained from the XmlVastParser.newInstance factory method rather than
            // from a constructor.
            XmlVastParser.newInstance()
        }

        module.singleProvide(CommerceSettings::class.java, "") {
            // Requests for the CommerceSettings key receive a CommerceSettingsProvider built on
            // the environment settings repository; PurchaseEnricher and DefaultEventTracker in the
            // scoped configuration resolve this key.
            CommerceSettingsProvider(
                environmentSettingsRepository = module.provide(createKey("", EnvironmentSettingsRepository::class.java), ParametersHolder())
            )
        }

        module.singleProvide(LastEngagementEventRepository::class.java, "") {
            LastEngagementEventStore(
                localStorage = module.provide(createKey("", KeyValueStorage::class.java), ParametersHolder())
            )
        }

        module.singleProvide(TrafficSourceTimeProvider::class.java, "") {
            TrafficSourceTimeProvider(
                timeHelper = module.provide(createKey("", TimeHelper::class.java), ParametersHolder())
            )
        }

        module.singleProvide(TrafficSourceStore::class.java, "") {
            TrafficSourceStore(
                localStorage = module.provide(createKey("", KeyValueStorage::class.java), ParametersHolder()),
                gson = module.provide(createKey("", Gson::class.java), ParametersHolder()),
                trackingLogger = module.provide(createKey("", TrackingLogger::class.java), ParametersHolder()),
            )
        }

        module.singleProvide(EngagementEventFilter::class.java, "") {
            // The AsteriskNotationFilterMatcher key feeds TrackingSender, EngagementEventFilter
            // and TrafficSourceTracker, so all three depend on that binding.
            EngagementEventFilter(
                assetMatcher = module.provide(createKey("", AsteriskNotationFilterMatcher::class.java), ParametersHolder()),
            )
        }

        module.singleProvide(TrafficSourceRepository::class.java, "") {
            // TrafficSourceTracker needs CommerceSettings, TrafficSourceStore and
            // TrafficSourceTimeProvider, all registered above, plus TimeHelper, the asset matcher
            // and the logger. Of those three, only the logger is registered in this function.
            TrafficSourceTracker(
                commerceSettings = module.provide(createKey("", CommerceSettings::class.java), ParametersHolder()),
                trafficSourceStore = module.provide(createKey("", TrafficSourceStore::class.java), ParametersHolder()),
                timeHelper = module.provide(createKey("", TimeHelper::class.java), ParametersHolder()),
                assetMatcher = module.provide(createKey("", AsteriskNotationFilterMatcher::class.java), ParametersHolder()),
                trafficSourceTimeProvider = module.provide(createKey("", TrafficSourceTimeProvider::class.java), ParametersHolder()),
                trackingLogger = module.provide(createKey("", TrackingLogger::class.java), ParametersHolder()),
            )
        }

    }
}
