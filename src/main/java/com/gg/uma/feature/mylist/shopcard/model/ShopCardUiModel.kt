package com.gg.uma.feature.mylist.shopcard.model

/**
 * The texts of the list's shop card: buy-it-again texts after earlier purchases, quick-add texts
 * before any.
 */
data class ShopCardUiModel(
    val title: String,
    val description: String
)
