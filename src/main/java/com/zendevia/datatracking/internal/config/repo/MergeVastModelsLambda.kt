/*
 * Builds one VastModel for a playable from two lookups started in parallel: a tracking-event call
 * and a plain model load, whose ad lists are joined in that order.
 */
package com.zendevia.datatracking.internal.config.repo

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.player.common.Playable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads two vast models concurrently and merges their ads; a failed load counts as empty.
 */
@Suppress("TooGenericExceptionCaught")
private suspend fun CoroutineScope.mergeVastModels(
    repository: VastTrackingRepository,
    playable: Playable,
    first: String,
    second: String
): VastModel {
    val firstVastJob = async {
        try {
            // A payload that is not a FeedElement makes this cast throw, and the catch below turns
            // that into null.
            val feedElement = playable.payload as FeedElement
            // Only Video or Streamable payloads reach the repository; any other feed type yields
            // null without a call.
            if (feedElement is Video || feedElement is Streamable) {
                repository.sendTrackingEvent(playable, second, first)
            } else null
        } catch (e: Exception) {
            null
        }
    }
    val secondVastJob = async {
        try {
            repository.loadVastModel(playable)
        } catch (e: Exception) {
            null
        }
    }
    // Both jobs already run concurrently, so awaiting in sequence only fixes the read order.
    val firstVastModel = firstVastJob.await()
    val secondVastModel = secondVastJob.await()
    val firstModels = firstVastModel?.ads ?: emptyList()
    val secondModels = secondVastModel?.ads ?: emptyList()
    // The first job's ads come first: two ads and three ads give five, with the two leading.
    val vastModel = VastModel(firstModels + secondModels)
    return vastModel
}
