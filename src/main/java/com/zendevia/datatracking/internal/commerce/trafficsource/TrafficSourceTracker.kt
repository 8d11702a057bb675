/*
 * Loads the stored traffic sources and keeps those whose expiry is still ahead of now. When any
 * have expired, it logs the count and writes the pruned map back, so expired entries are removed
 * from storage. It returns each parameter name with its bare value.
 */
package com.zendevia.datatracking.internal.commerce.trafficsource

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.datatracking.internal.commerce.CommerceSettings
import com.zendevia.datatracking.internal.log.TrackingLogger
import com.zendevia.utility.TimeHelper

/**
 * The traffic sources that a purchase is credited to: the stored parameters that have not expired.
 */
internal class TrafficSourceTracker(
    private val commerceSettings: CommerceSettings,
    private val trafficSourceStore: TrafficSourceStore,
    private val timeHelper: TimeHelper,
    private val assetMatcher: AsteriskNotationFilterMatcher,
    private val trafficSourceTimeProvider: TrafficSourceTimeProvider,
    private val trackingLogger: TrackingLogger,
) : TrafficSourceRepository {

    override fun getTrafficSources(): Map<String, String> {
        val now = trafficSourceTimeProvider.nowMillis()
        val stored = trafficSourceStore.getTrafficSources()
        // The comparison is strict: with now = 1000, a source with expiresAtMillis = 1000 is
        // dropped and one with 1001 is kept.
        val valid = stored.filterValues { it.expiresAtMillis > now }
        // The filtered map is a subset of the stored one, so a size difference means something
        // expired; unchanged reads do no storage write.
        if (valid.size != stored.size) {
            // For example, 3 stored and 1 valid logs "2 traffic source(s) expired at" followed by
            // now in ISO form.
            trackingLogger.d("${stored.size - valid.size} traffic source(s) expired at ${timeHelper.millisToIso(now)}")
            trafficSourceStore.saveTrafficSources(valid)
        }
        // Drops the expiry, e.g. utm_source → TrafficSource("news", t) becomes utm_source →
        // "news".
        return valid.mapValues { it.value.value }
    }
}
