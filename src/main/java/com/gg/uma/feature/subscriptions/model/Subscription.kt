/*
 * Wraps cart items as java.io.Serializable, so CartItems must also be serializable.
 */
package com.gg.uma.feature.subscriptions.model

import java.io.Serializable

data class Subscription(
    val cartItems: List<CartItems>
) : Serializable
