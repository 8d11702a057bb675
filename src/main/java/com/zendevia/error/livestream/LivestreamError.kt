/*
 * Livestream errors, each a single object with a fixed message: a missing initializer, an engine
 * failure or a bad playback URL.
 */
package com.zendevia.error.livestream

import com.zendevia.error.FwError

sealed class LivestreamError(override val message: String) : FwError {
    object MissingLivestreamInitializer : LivestreamError("No livestream initializer is set for the livestream's provider")

    object EngineFailed : LivestreamError("The livestream engine failed")

    object InvalidPlaybackUrl : LivestreamError("The livestream's playback url is invalid")
}
