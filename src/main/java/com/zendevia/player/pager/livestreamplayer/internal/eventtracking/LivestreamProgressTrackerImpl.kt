/*
 * Fires timed progress tracking beacons while a livestream plays. startTracking loads the stream's
 * progress events from the repository, sets aside a leading engaged-view event as the impression,
 * records the start time, then polls once per second on a single-thread scheduler. Each poll
 * compares the time elapsed since start with each event's HH:mm:ss offset and hands due events to
 * the EventTracker. stopTracking clears the queue and shuts the scheduler down, so a later
 * startTracking begins afresh.
 */
package com.zendevia.player.pager.livestreamplayer.internal.eventtracking

import com.zendevia.common.feed.Streamable
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.core.vastparser.vast.VastProgressEvent
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.EventTrackingRepository
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import com.zendevia.uikit.toPlayable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Queue
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class LivestreamProgressTrackerImpl(
    private val eventTrackingRepository: EventTrackingRepository,
    private val timeHelper: TimeHelper,
    private val eventTracker: EventTracker,
    private val playId: String
) : LivestreamProgressTracker {

    private var scheduledExecutorService: ScheduledExecutorService? = null
    private var streamable: Streamable? = null
    private var startTime = 0L
    /**
     * Set only after the scheduler is running; it stays false when there are no events, so a later
     * call tries again.
     */
    @Volatile
    private var isStarted = false
    private val progressEventsQueue: Queue<VastProgressEvent> = ConcurrentLinkedQueue()
    private var impressionEvent: VastProgressEvent? = null

    /**
     * Runs on the scheduler thread. Only the head of the queue is compared, so at most one queued
     * event fires per one-second tick, in list order; e.g. a head offset of 00:00:05 fires on the
     * first tick after 5000 ms have elapsed.
     */
    private fun checkEventsQueue() {
        val workTime = timeHelper.currentTime() - startTime
        // An empty queue gives 0 here, but poll then returns null, so nothing is tracked.
        if (workTime > progressEventsQueue.peek()?.toMillis() ?: 0L) {
            progressEventsQueue.poll()?.also { event ->
                eventTracker.track(TrackingEvent.VisitorEvent.Livestream.LivestreamProgress(event.url, null))
            }
        }
        impressionEvent?.also { event ->
            if (workTime >= event.toMillis()) {
                eventTracker.track(TrackingEvent.VisitorEvent.Livestream.LivestreamProgress(event.url, null))
                impressionEvent = null
            }
        }
    }

    /**
     * Parses the offset as a UTC time of day, so "00:00:03" becomes 3000 ms.
     */
    private fun VastProgressEvent.toMillis(): Long {
        return OFFSET_FORMAT.parse(offset)?.time ?: 0L
    }

    private fun fillInProgressEventsQueue(vastModel: VastModel?) {
        progressEventsQueue.clear()
        impressionEvent = null
        val events = vastModel?.progressEvents.orEmpty()
        if (events.isEmpty()) {
            return
        }
        progressEventsQueue.addAll(events)
        // A leading engaged-view event is tracked separately as the impression event
        events.first().also { firstEvent ->
            if (firstEvent.offset == IMPRESSION_DEFAULT_OFFSET && firstEvent.url.contains(ENGAGED_VIEW_IMPRESSION_URL_PART)) {
                // Removed from the queue so it is not tracked a second time by the queue check.
                impressionEvent = progressEventsQueue.poll()
            }
        }
    }

    private suspend fun init(streamable: Streamable) {
        this.scheduledExecutorService = Executors.newScheduledThreadPool(1)
        this.streamable = streamable

        val playable = streamable.toPlayable()
        fillInProgressEventsQueue(eventTrackingRepository.getConfigModels(playable, playId))
        startTime = timeHelper.currentTime()
    }

    override suspend fun startTracking(streamable: Streamable) {
        if (isStarted) {
            return
        }
        init(streamable)
        if (progressEventsQueue.isEmpty() && impressionEvent == null) {
            return
        }
        scheduledExecutorService?.scheduleWithFixedDelay({
            checkEventsQueue()
        }, 0, INTERVAL_SECONDS, TimeUnit.SECONDS)
        isStarted = true
    }

    /**
     * impressionEvent is not cleared here; the next init resets it.
     */
    override fun stopTracking() {
        progressEventsQueue.clear()
        scheduledExecutorService?.shutdown()
        scheduledExecutorService = null
        isStarted = false
    }

    companion object {
        private val OFFSET_FORMAT = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(DEFAULT_TIME_ZONE)
        }
        private const val DEFAULT_TIME_ZONE = "UTC"
        private const val INTERVAL_SECONDS = 1L
        private const val IMPRESSION_DEFAULT_OFFSET = "00:00:03"
        private const val ENGAGED_VIEW_IMPRESSION_URL_PART = "/engaged_view/"
    }
}
