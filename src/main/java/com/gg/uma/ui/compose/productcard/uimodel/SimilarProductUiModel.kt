/*
 * Holds two nullable flags for similar-item clickability and similar-product link display.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class SimilarProductUiModel (
    val similarItemIsClickable: Boolean? = null,
    val isToShowSimilarProductLink: Boolean? = null
)
