/*
 * Holds one onboarding carousel page: an image resource and its description.
 */
package com.gg.uma.feature.marketplace.model

data class MarketPlaceOnBoardingCarouselData(
    val imageResId: Int,
    val imageDesc: String,
    var isImportantForAccessibility: Boolean = true,
)
