/*
 * Immutable product-card values for size, weight, package quantity and prep time, each optional
 * and null by default; isAvailableDisplayTime holds a String, unlike the Boolean flags.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class ProductSizePrepTimeMtoWrapperUiModel (
    val displaySizePrepTimeMTOWrapperComponent: Boolean ?= null,
    val packageItemQtyLabel: String? = null,
    val sizeWeightLabel: String? = null,
    val packageSizeWeightQtyTagContentDesc: String? = null,
    val isToShowPrefTime: Boolean? = null,
    val prepTime: String? = null,
    val isSnapEligible: Boolean? = null,
    val isAvailableDisplayTime: String? = null
)
