/*
 * Immutable seller data for a product card; every field defaults to null.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class MKPSellerUiModel(
    val sellerId: String? = null,
    val sellerName: String? = null,
    val mkpSellerInfoLabelVisibility: Boolean ?= null
)
