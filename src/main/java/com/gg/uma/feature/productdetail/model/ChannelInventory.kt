/*
 * Pairs each channel's string status with a nullable item quantity; shipping has only a status and
 * no quantity field.
 */
package com.gg.uma.feature.productdetail.model

data class ChannelInventory (
    val delivery: String? = null,
    val deliveryItemQty: Int? = null,
    val instore: String? = null,
    val instoreItemQty: Int? = null,
    val pickup: String? = null,
    val pickupItemQty: Int? = null,
    val shipping: String? = null
)
