/*
 * Holds a product card's average rating, review count text, layering values and display flag, all
 * nullable.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class RatingUiModel(
    val productAvgRating: Double? = null,
    val productReviewCount: String? = null,
    val zIndexRating: Float? = null,
    val zIndexReview: Float? = null,
    val displayRating: Boolean? = null,
    val productReviewCountContentDesc: Int? = null,
)
