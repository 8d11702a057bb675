package com.zendevia.core.vastparser.vast

/**
 * A progress tracking event: [url] is called once playback passes [offset] ("HH:mm:ss").
 */
data class VastProgressEvent(
    val offset: String,
    val url: String,
)
