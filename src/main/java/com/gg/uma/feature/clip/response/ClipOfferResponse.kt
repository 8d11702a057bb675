/*
 * Wraps the list of item results returned by a clip request.
 */
package com.gg.uma.feature.clip.response

data class ClipOfferResponse(
    val items : List<ClipItemResponse>? = null
)
