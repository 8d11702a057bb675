/*
 * Pairs an optional count with an optional unit, both defaulting to null.
 */
package com.gg.uma.feature.subscriptions.model

data class FrequencyRequest(
    val count: Int? = null,
    val unit: String? = null
)
