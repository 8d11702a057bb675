/*
 * Request body wrapping the list of items to clip in one call.
 */
package com.gg.uma.feature.clip.request

data class ClipOfferRequest(
    val items: List<ClipItemRequest>? = null
)
