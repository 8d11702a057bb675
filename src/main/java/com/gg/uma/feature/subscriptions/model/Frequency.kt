/*
 * Frequency, with the same four non-null fields as DefaultFrequency: count, unit and two display
 * labels.
 */
package com.gg.uma.feature.subscriptions.model

data class Frequency(
    val count: Int,
    val displayUnitPlural: String,
    val displayUnitSingular: String,
    val unit: String
)
