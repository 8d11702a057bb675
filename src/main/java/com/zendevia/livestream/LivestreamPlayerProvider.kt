package com.zendevia.livestream

import com.zendevia.common.livestream.LivestreamProviderInfo

/**
 * What a livestream player module binds to bring its player into the SDK: it builds the player
 * of a livestream from the livestream's provider information and playback URL.
 */
fun interface LivestreamPlayerProvider {
    suspend fun create(
        elementId: String,
        providerInfo: LivestreamProviderInfo,
        playbackUrl: String?,
    ): LivestreamPlayerFactoryResult
}
