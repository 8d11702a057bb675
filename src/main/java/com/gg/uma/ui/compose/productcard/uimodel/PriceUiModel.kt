package com.gg.uma.ui.compose.productcard.uimodel

/**
 * All fields default to null, so copy() can set any subset.
 */
data class PriceUiModel(
    val productPrice: String? = null,
    val strikePrice: String? = null,
    val weightedPrice: String? = null,
    val productPriceContentDescription: String? = null,
    val approxLabel: String? = null,
    val sponsoredLabel: String? = null,
    val isToShowStartingAt: Boolean? = null,
    val displayPrice: Boolean? = null
) {
    // Set where the NLP price applies; null counts as false.
    var showNlpPrice: Boolean? = null
}
