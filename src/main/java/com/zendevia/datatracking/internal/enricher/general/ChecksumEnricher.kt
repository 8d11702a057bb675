package com.zendevia.datatracking.internal.enricher.general

import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.request.ExtendedTrackingRequest
import com.zendevia.datatracking.internal.utility.sha256Hex

/**
 * When the host asks for it, adds a SHA-256 checksum of each request's parameters (sorted by
 * name), so the server can tell that they were not changed on the way.
 */
internal class ChecksumEnricher(
    private val checksumRequired: Boolean,
) : EventEnricher {

    override suspend fun enrich(event: TrackingEvent) {
        if (!checksumRequired) return
        event.requests.filterIsInstance<ExtendedTrackingRequest>().forEach { request ->
            val content = request.parameters.entries
                .map { entry -> "${(entry as Map.Entry<*, *>).key}=${entry.value}" }
                .sorted()
                .joinToString("&")
            request.addParameter("checksum", content.sha256Hex())
        }
    }
}
