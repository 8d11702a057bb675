/*
 * Adds one fixed set of parameters to each ExtendedTrackingRequest of an event and leaves requests
 * of any other type untouched. The client, embed instance and feed type come from the constructor
 * and stay the same for this enricher. Display, locale, country and versions are read from the
 * providers on each call, so a later event reflects any change in between.
 */
package com.zendevia.datatracking.internal.enricher.general

import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.request.ExtendedTrackingRequest
import com.zendevia.utility.EnvironmentInfoProvider

/**
 * Adds the device and app the event comes from: display, language, country, the host app's and
 * the SDK's versions.
 */
internal class DeviceInfoEnricher(
    private val clientId: String,
    private val feedResourceInfoProvider: FeedResourceInfoProvider?,
    private val embedInstanceId: String,
    private val environmentInfoProvider: EnvironmentInfoProvider,
    private val productInfoProvider: ProductInfoProvider,
) : EventEnricher {

    /**
     * Only ExtendedTrackingRequest instances accept parameters here; an event with none of them is
     * left unchanged.
     */
    override suspend fun enrich(event: TrackingEvent) {
        event.requests.filterIsInstance<ExtendedTrackingRequest>().forEach { request ->
            request.addParameter("app_id", clientId)
            request.addParameter("embed_instance_id", embedInstanceId)
            // The feed type name, e.g. "playlist" for a playlist feed; null when there is no
            // provider or no feed resource.
            request.addParameter("context", feedResourceInfoProvider?.feedType)
            // Width and height go out as decimal strings, e.g. 1080 becomes "1080".
            request.addParameter("display_width", environmentInfoProvider.getDisplayWidth().toString())
            request.addParameter("display_height", environmentInfoProvider.getDisplayHeight().toString())
            request.addParameter("language", environmentInfoProvider.getLanguage())
            // Sends every system locale as one comma-separated string, in addition to the single
            // language above.
            request.addParameter("locales", environmentInfoProvider.getSystemCommaSeparatedLocales())
            request.addParameter("country", environmentInfoProvider.getCountryCode())
            request.addParameter("app_version", environmentInfoProvider.getHostAppVersionName())
            // The SDK's own track version, sent separately from the host app's version name above.
            request.addParameter("track_version", productInfoProvider.getProductTrackVersion())
        }
    }
}
