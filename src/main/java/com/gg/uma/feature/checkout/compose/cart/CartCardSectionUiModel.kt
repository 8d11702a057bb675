/*
 * Bundles the display values for a checkout cart preview card into one immutable data class:
 * header and accessibility text, item image URLs, unavailable and restricted item messages with
 * their flags, and SNS extras that default to empty or false.
 */
package com.gg.uma.feature.checkout.compose.cart

import android.graphics.drawable.Drawable

/**
 * Image URL entries may be null, and the default set and map are linked, so they keep insertion
 * order.
 */
data class CartCardSectionUiModel(
    val adaText: String,
    val cartPreviewHeader: String,
    val cartItemsImageUrlList: List<String?>,
    val differenceText: String,
    val isCheckoutSectionHeaderEnabled: Boolean,
    val cartItemUnAvailableMessage: String,
    val cartItemUnAvailableDrawable: Drawable?,
    val showMiniCartMessages: Boolean,
    val restrictedItemsVisibility: Boolean,
    val restrictedItemsText: String,
    val isItemUnAvailable: Boolean,
    val isDoubleSpaced: Boolean = false,
    val snsSubItems : Set<String> = linkedSetOf(),
    val showSNSIcon: Boolean = false,
    val accessibilityInfo : Map<String, String> = linkedMapOf()
)
