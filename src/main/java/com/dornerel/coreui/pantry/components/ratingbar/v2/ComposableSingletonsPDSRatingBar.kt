/*
 * Holds a composable lambda that draws rating stars for a given rating and size.
 */
package com.dornerel.coreui.pantry.components.ratingbar.v2

import androidx.compose.runtime.Composable

/**
 * Passes a fixed 5 as the first argument to PDSRatingStars.
 */
internal val lambda_1: @Composable (Double, Size) -> Unit = { rating, size ->
    PDSRatingStars(5, rating, size)
}
