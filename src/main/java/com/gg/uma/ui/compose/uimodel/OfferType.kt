/*
 * Distinguishes four offer kinds, so a `when` over them can be exhaustive.
 */
package com.gg.uma.ui.compose.uimodel

enum class OfferType {
    BUY_X_GET_Y, BUY_X, GET_Y, REGULAR
}
