/*
 * A serializable cart line giving a product's quantity, start time, replenish flag and schedule
 * frequency.
 */
package com.gg.uma.feature.subscriptions.model

import java.io.Serializable

data class CartItems(
        val startDateTime: String,
        val quantity: Int,
        val productId: String,
        val replenishItem: Boolean,
        val frequency: SaveScheduleFrequency,
) : Serializable
