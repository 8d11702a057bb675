/*
 * Default frequency, given as a count, a unit and singular and plural display labels.
 */
package com.gg.uma.feature.subscriptions.model

data class DefaultFrequency(
    val count: Int,
    val displayUnitPlural: String,
    val displayUnitSingular: String,
    val unit: String
)
