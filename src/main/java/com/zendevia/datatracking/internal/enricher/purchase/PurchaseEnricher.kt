/*
 * Adds engagement attribution to purchase events and leaves every other event type untouched. Each
 * extended request in a purchase event gets all traffic source entries, plus the last channel and
 * video ids. It also gets the last engagement time, but only while that time is still inside the
 * configured expiry window.
 */
package com.zendevia.datatracking.internal.enricher.purchase

import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.commerce.LastEngagementEventRepository
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.datatracking.internal.commerce.CommerceSettings
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.request.ExtendedTrackingRequest
import com.zendevia.utility.TimeHelper
import java.util.concurrent.TimeUnit

internal class PurchaseEnricher(
    private val lastEngagementEventRepository: LastEngagementEventRepository,
    private val commerceSettingsRepository: CommerceSettings,
    private val timeHelper: TimeHelper,
    private val trafficSourceRepository: TrafficSourceRepository,
) : EventEnricher {
    override suspend fun enrich(trackingEvent: TrackingEvent) {
        if (trackingEvent is TrackingEvent.VisitorEvent.TrackPurchaseEvent) {
            val engagementExpiryHours = commerceSettingsRepository.getCommerceTrackingConfig().engagementTrackingExpirationHours
            val engagementExpiryMillis = TimeUnit.HOURS.toMillis(engagementExpiryHours.toLong())
            val lastEngagementEventMillis: Long = lastEngagementEventRepository.getLastEngagementEventMillis()
            // The purchase counts as expired when the last engagement plus the window is before
            // now. For example, a 24 h window is 86,400,000 ms; with the last engagement at 1,000
            // ms and now at 86,401,001 ms, 86,401,000 < 86,401,001, so it is expired.
            val isPurchaseExpired = engagementExpiryMillis + lastEngagementEventMillis < timeHelper.getNowTimeMillis()
            val lastChannelId = lastEngagementEventRepository.getLastChannelId()
            val lastVideoId = lastEngagementEventRepository.getLastVideoId()

            // Null when expired, so the timestamp parameter is left out rather than sent stale.
            val lastEngagedTimestamp = if (isPurchaseExpired) null else timeHelper.millisToIso(lastEngagementEventMillis)
            val trafficSources = trafficSourceRepository.getTrafficSources()

            // Only request keys that are ExtendedTrackingRequest receive parameters; other
            // requests are unchanged.
            trackingEvent.requests.map.keys.filterIsInstance<ExtendedTrackingRequest>().forEach { request ->
                lastEngagedTimestamp?.apply {
                    request.addParameter("last_engaged_timestamp", lastEngagedTimestamp)
                }
                trafficSources.forEach { request.addParameter(it.key, it.value) }
                // The channel and video ids are added whether or not the engagement has expired.
                request.addParameter("_last_channel_id", lastChannelId)
                request.addParameter("_last_video_id", lastVideoId)
            }
        }
    }
}
