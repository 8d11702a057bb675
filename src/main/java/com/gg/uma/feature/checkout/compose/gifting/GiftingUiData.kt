/*
 * Display state for the gifting row; edit mode, iconAdaText and iconClick default to off, empty
 * and no handler.
 */
package com.gg.uma.feature.checkout.compose.gifting

data class GiftingUiData(
    val adaText: String,
    val isGiftingOn: Boolean,
    val name: String,
    val iconResource: Int,
    val isEditMode: Boolean = false,
    val iconAdaText: String = "",
    val iconClick: (() -> Unit)? = null
)
