package com.dornerel.coreui.pantry.components.ratingbar.v2

/**
 * Sizes of the [PDSRatingBar] and its [PDSRatingStars]: Small uses the 12dp stars, Medium the
 * 16dp stars and the review link.
 */
enum class Size {
    Small,
    Medium
}
