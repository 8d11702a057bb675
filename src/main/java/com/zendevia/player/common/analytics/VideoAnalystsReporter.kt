/*
 * Forwards video analytics events to the host app's reporter, suppressing repeats of start, end,
 * impression and progress-milestone events for the same video. Before forwarding, report checks a
 * per-video record of event class names already seen, then records the current one. clear()
 * empties that record, so the milestones can be reported again.
 */
package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent

class VideoAnalystsReporter(val hostAppAnalyticsReporter: HostAppAnalyticsReporter) {

    /**
     * Events are keyed by simple class name, so two event classes that share a simple name would
     * share one entry.
     */
    private val noneRepeatableEvents = setOf(
        VideoAnalyticsEvent.OnStarted::class.simpleName,
        VideoAnalyticsEvent.OnEnded::class.simpleName,
        VideoAnalyticsEvent.OnImpression::class.simpleName,
        VideoAnalyticsEvent.OnFirstQuartile::class.simpleName,
        VideoAnalyticsEvent.OnSecondQuartile::class.simpleName,
        VideoAnalyticsEvent.OnThirdQuartile::class.simpleName,
        VideoAnalyticsEvent.OnLast90PercentOfTheVideo::class.simpleName
    ).filterNotNull().toMutableSet()

    /**
     * Maps a video id to the event names seen for it; it grows until clear() is called.
     */
    private val alreadySentEvent: MutableMap<String, MutableSet<String>> = mutableMapOf()

    private fun isSent(videoId: String?, eventName: String?): Boolean {
        // A missing id or name never counts as sent, so events without a video id are never
        // suppressed.
        if (videoId == null || eventName == null) return false
        return alreadySentEvent[videoId].orEmpty().contains(eventName)
    }

    // Non-repeatable events are reported only once per video; every event is recorded as sent.
    private fun shouldDrop(event: VideoAnalyticsEvent): Boolean {
        // Classes without a simple name, such as anonymous ones, are never dropped.
        val eventName = event::class.simpleName ?: return false
        if (noneRepeatableEvents.contains(eventName) && isSent(event.videoInfo?.id, eventName)) {
            return true
        }
        // Repeatable events are recorded too, although only non-repeatable names are ever checked.
        store(event.videoInfo?.id, eventName)
        return false
    }

    private fun store(videoId: String?, eventName: String?) {
        if (videoId == null || eventName == null) return
        alreadySentEvent.getOrPut(videoId) { mutableSetOf() }.add(eventName)
    }

    fun clear() {
        alreadySentEvent.clear()
    }

    /**
     * For example, a second OnStarted for the same video is dropped, while two OnClickMute events
     * are both forwarded.
     */
    fun report(event: VideoAnalyticsEvent) {
        if (shouldDrop(event)) return
        hostAppAnalyticsReporter.report(event)
    }
}
