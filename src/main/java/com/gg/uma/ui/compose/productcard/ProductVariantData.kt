/*
 * Groups four nullable strings describing a product card's size or flavor variants.
 */
package com.gg.uma.ui.compose.productcard

data class ProductVariantData(
    val sizeOrFlavorInfo: String?,
    val moreSizeOrFlavorInfo: String?,
    val baseVariantContentDesc: String?,
    val otherVariantContentDesc: String?,
)
