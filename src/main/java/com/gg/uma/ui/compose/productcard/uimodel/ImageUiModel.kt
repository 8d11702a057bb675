/*
 * Holds a nullable image URL and a spotlight-video flag, both defaulting to null.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class ImageUiModel(
    val imageUrl: String? = null,
    val isSpotlightVideoProductCard: Boolean? = null
)
