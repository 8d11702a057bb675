package com.zendevia.core.vastparser.vast

/**
 * A parsed VAST document: its ads, in document order.
 */
data class VastModel(
    val ads: List<VastAd>,
) {
    /** The progress tracking events of all ads, by ascending offset. */
    val progressEvents: List<VastProgressEvent>
        get() = ads.flatMap { it.progressEvents }.sortedBy { it.offset }
}
