/*
 * Records engagement data for each tracked event on a background coroutine. track launches one
 * coroutine per event. That coroutine first decides from the commerce block and allow lists
 * whether to store the current time as the last engagement. It then stores the playable id and the
 * feed channel id when present, and last it runs the configured filters. All stored state goes
 * through LastEngagementEventRepository, and coroutines from separate track calls write to it with
 * no set order between them.
 */
package com.zendevia.datatracking.internal.tracker

import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.EventTrackingRepository
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.commerce.LastEngagementEventRepository
import com.zendevia.datatracking.internal.commerce.CommerceSettings
import com.zendevia.datatracking.internal.commerce.engagement.EngagementEventFilter
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.filters.EventFilter
import com.zendevia.datatracking.internal.request.ExtendedTrackingRequest
import com.zendevia.datatracking.internal.sender.EventSender
import com.zendevia.utility.TimeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class DefaultEventTracker(
    private val eventTrackingRepository: EventTrackingRepository,
    private val enrichers: List<EventEnricher>,
    private val eventSender: EventSender,
    private val filters: List<EventFilter>,
    private val lastEngagementEventRepository: LastEngagementEventRepository,
    private val engagementEventFilter: EngagementEventFilter,
    private val commerceSettingsRepository: CommerceSettings,
    private val timeHelper: TimeHelper,
    private val feedResourceInfoProvider: FeedResourceInfoProvider?
) : EventTracker {

    /**
     * Work launched here runs on the IO dispatcher, so track returns before any repository write
     * has happened.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Stores the engagement time once an event is not blocked, or is explicitly allowed.
    private suspend fun trackEngagement(
        eventWithMetrics: TrackingEvent
    ) {
        // Only ExtendedTrackingRequest entries supply a name, so an event without any of them
        // never stores an engagement time.
        val eventNames = eventWithMetrics.requests
            .filterIsInstance<ExtendedTrackingRequest>()
            .map { it.eventName }
        // The return below exits trackEngagement, not just this lambda, so at most one timestamp
        // is saved per event: the one for the first name that qualifies.
        eventNames.forEach { name ->
            val commerceTrackingConfig =
                commerceSettingsRepository.getCommerceTrackingConfig()

            val blockList = commerceTrackingConfig.engagementTrackingBlockList
            val allowList = commerceTrackingConfig.engagementTrackingAllowList

            val isMatch = engagementEventFilter.assetMatcher.matches(name, blockList)
            val isAllowed = engagementEventFilter.assetMatcher.matches(name, allowList)
            // The allow list overrides the block list, so a name on both still counts. A name only
            // on the block list is skipped and the next name is tried.
            if (!isMatch || isAllowed) {
                lastEngagementEventRepository.saveLastEngagementEventMillis(timeHelper.getNowTimeMillis())
                return
            }
        }
    }

    private suspend fun saveLastPlayableAndChannel(
        eventWithMetrics: TrackingEvent
    ) {
        // A missing playable or id leaves the previously stored video id as it was.
        eventWithMetrics.playable?.id?.let {
            lastEngagementEventRepository.saveLastVideoId(it)
        }
        // With no provider, or no channel id, the stored channel id is left unchanged.
        val channelId = feedResourceInfoProvider?.channelId
        channelId?.let {
            lastEngagementEventRepository.saveLastChannelId(it)
        }
    }

    private suspend fun anyFilterMatches(eventWithMetrics: TrackingEvent): Boolean {
        return filters.any { it.filter(eventWithMetrics) }
    }

    override fun track(event: TrackingEvent) {
        scope.launch {
            this@DefaultEventTracker.trackEngagement(event)
            this@DefaultEventTracker.saveLastPlayableAndChannel(event)
            if (anyFilterMatches(event)) {
                return@launch
            }
        }
    }
}
