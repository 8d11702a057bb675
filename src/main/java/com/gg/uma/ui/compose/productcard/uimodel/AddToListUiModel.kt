/*
 * Holds two nullable Boolean flags, both defaulting to false rather than null.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class AddToListUiModel(
    val isAddedToProductList: Boolean? = false,
    val isAddToListIconVisible: Boolean? = false
)
