package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * @param isDeliveryAvailable Indicates that this item is eligible for delivery
 *
 * @param isPickupAvailable Indicates that this item is eligible for pick-up service
 *
 * @param isInStoreAvailable Indicates that this item is eligible for shop-in-store purchase
 */
data class ChannelEligibility(
        @SerializedName("delivery")
        var isDeliveryAvailable: Boolean? = false,
        @SerializedName("pickUp")
        var isPickupAvailable: Boolean? = false,
        @SerializedName("inStore")
        var isInStoreAvailable: Boolean? = false
)
