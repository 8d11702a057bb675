/*
 * Stamps each extended request of an event with the embed instance and the presentation key, and
 * with the feed's type, channel and playlist when a feed provider is given.
 */
package com.zendevia.datatracking.internal.enricher.general

import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.Presentation
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.request.ExtendedTrackingRequest

/**
 * Adds where the event happened: the embed, its layout and the feed it shows.
 */
internal class PresentationEnricher(
    private val feedResourceInfoProvider: FeedResourceInfoProvider?,
    private val presentation: Presentation,
    private val embedInstanceId: String,
) : EventEnricher {

    override suspend fun enrich(event: TrackingEvent) {
        event.requests.filterIsInstance<ExtendedTrackingRequest>().forEach { request ->
            request.addParameter("embed_instance_id", embedInstanceId)
            request.addParameter("presentation", presentation.key)
            // Without a provider these values are null. PixelTrackingRequest drops a null value,
            // so the feed keys are absent rather than empty.
            request.addParameter("context", feedResourceInfoProvider?.feedType)
            request.addParameter("_channel_id", feedResourceInfoProvider?.channelId)
            request.addParameter("_playlist_id", feedResourceInfoProvider?.playlistId)
        }
    }
}
