/*
 * Holds size or flavor text, content descriptions and display flags for a product card's variants.
 */
package com.gg.uma.ui.compose.productcard.uimodel

/**
 * Every field defaults to null, and only restrictBaseVariantNotificationCall can change after
 * construction.
 */
data class ProductVariantData (
    val sizeOrFlavorInfo: String? = null,
    val moreSizeOrFlavorInfo: String? = null,
    val baseVariantContentDesc: String? = null,
    val otherVariantContentDesc: String? = null,
    val isBaseVariantFFEnabled: Boolean? = null,
    var restrictBaseVariantNotificationCall: Boolean? = null,
    val displayProductVariant: Boolean? = null,
)
