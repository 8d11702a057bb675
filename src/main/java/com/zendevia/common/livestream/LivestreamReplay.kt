package com.zendevia.common.livestream

import java.io.Serializable

/**
 * The replay of an ended livestream; [replayUrl] is null until the replay can be played.
 */
data class LivestreamReplay(
    val replayUrl: String?,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
