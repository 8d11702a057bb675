package com.zendevia.livestream

import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.StateFlow

/**
 * A livestream player that shows several hosts at once.
 */
interface LivestreamMultihostController {
    /** The live transcription of what the hosts say. */
    val transcriptionStringState: StateFlow<String>

    fun updateActiveStreamers(activeStreamers: List<LivestreamStreamer>)
}
