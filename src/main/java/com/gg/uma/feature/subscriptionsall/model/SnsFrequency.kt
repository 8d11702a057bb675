/*
 * Describes one frequency option; count can be reassigned, while the other fields are read-only.
 */
package com.gg.uma.feature.subscriptionsall.model

data class SnsFrequency(
    var count: Int? = null,
    val displayFrequency: String? = null,
    val isDefault: Boolean? = null,
    val unit: String? = null)
