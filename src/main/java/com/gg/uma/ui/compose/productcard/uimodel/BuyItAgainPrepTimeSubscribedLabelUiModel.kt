/*
 * Groups five nullable Boolean display flags and one prep-time string; every field defaults to
 * null, so each is optional.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class BuyItAgainPrepTimeSubscribedLabelUiModel(
    val displaySubscribedLabel: Boolean? = null,
    val displayBuyItAgainLabel: Boolean? = null,
    val displayMadeToOrderLabel: Boolean? = null,
    val displayPrepTimeLabel: Boolean? = null,
    val prepTime: String? = null,
    val displayBestSellerRank: Boolean? = null
)
