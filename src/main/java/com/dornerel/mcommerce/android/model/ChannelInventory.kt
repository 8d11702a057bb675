package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * @param delivery Inventory available in store for delivery
 *
 * @param pickup Inventory available in store for pickup
 *
 * @param instore Inventory available in store for instore
 *
 * @param shipping Inventory available in store for shipping
 */
data class ChannelInventory(
        @SerializedName("delivery")
        var delivery: Int? = null,
        @SerializedName("pickup")
        var pickup: Int? = null,
        @SerializedName("instore")
        var instore: Int? = null,
        @SerializedName("shipping")
        var shipping: Int? = null
)
