/*
 * Carousel page data: image resource id, description, and a mutable accessibility flag defaulting
 * to true.
 */
package com.gg.uma.feature.mto.model

data class MtoOnBoardingCarouselDataV2(val imageResId: Int, val imageDesc: String, var isImportantForAccessibility: Boolean = true)
