/*
 * Holds an optional review card, a video position and thank-you and full-screen flags.
 */
package com.gg.uma.ui.compose.productcard.uimodel

import com.gg.uma.feature.reviews.ReviewCardUiModel

/**
 * Both flags default to false rather than null.
 */
data class ReviewVideoViewUiModel (
    val reviewCardUiModel: ReviewCardUiModel? = null,
    val isToShowThankYou: Boolean? = false,
    val isFullScreenVideoView: Boolean? = false,
    val reviewVideoPosition: Int? = null
)
