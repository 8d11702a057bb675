/*
 * Builds a slot-reservation JSON body; several Kotlin names differ from their serialized keys.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * zipCode and type are var, settable after construction.
 */
data class CheckoutReserveSlotRequest(
    @SerializedName("deliveryZipCode")
    var zipCode: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("premium")
    val premiumDelivery: Boolean? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("long")
    val long: String? = null
)
