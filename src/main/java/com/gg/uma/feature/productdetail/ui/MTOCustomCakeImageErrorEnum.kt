package com.gg.uma.feature.productdetail.ui

/**
 * Error state of the custom cake image that the image error dialog shows; NO_ERROR closes it.
 */
enum class MTOCustomCakeImageErrorEnum {
    NO_ERROR
}
