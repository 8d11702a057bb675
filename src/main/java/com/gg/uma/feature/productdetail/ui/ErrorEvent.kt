package com.gg.uma.feature.productdetail.ui

/**
 * One-off events the product details view model sends to the screen.
 */
sealed class ErrorEvent {
    data class ShowErrorMessage(val type: MTOCustomCakeImageErrorEnum) : ErrorEvent()
}
