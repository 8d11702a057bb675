/*
 * Holds the name, image URL and item quantity for one icon; quantity defaults to zero.
 */
package com.gg.uma.feature.checkout.model

/**
 * Quantity falls back to 0 when the caller omits it.
 */
data class SNSIcon(
    val imageName: String,
    val imageURL: String,
    val itemQuantity: Int = 0
)
