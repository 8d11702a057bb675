/*
 * Carries an optional list of rating summary items, null by default.
 */
package com.gg.uma.feature.reviews.model

data class ProductRatingResponse(
    val summary: List<SummaryItem>? = null
)
