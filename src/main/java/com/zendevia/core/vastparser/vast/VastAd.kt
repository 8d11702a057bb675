package com.zendevia.core.vastparser.vast

/**
 * One ad of a VAST document: its impression urls and its progress tracking events.
 */
data class VastAd(
    val id: String?,
    val impressionUrls: List<String>,
    val progressEvents: List<VastProgressEvent>,
)
