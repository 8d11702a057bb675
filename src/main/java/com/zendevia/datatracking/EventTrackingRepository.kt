package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.player.common.Playable

/**
 * The tracking configuration (a VAST model) of a playable, for the tracking request named by
 * [key]; null when none can be had.
 */
interface EventTrackingRepository {
    suspend fun getConfigModels(playable: Playable, key: String): VastModel?
}
