package com.gg.uma.feature.cartv2.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Action of the cart's search entry: search the store for items to add to the cart. */
const val SWY_STORE_SELECT_IS_FROM_SEARCH_FOR_CART = "isFromSearchForCart"

/**
 * An action that the cart screen offers, such as its search entry: what the action is, with the
 * label and the icon it shows.
 */
data class CartActionUiModel(
    val action: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int
)
