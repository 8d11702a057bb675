/*
 * Carries a delivery zip code and type for a slot-reservation request body, both optional.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutReserveSlotFlashDugRequest(
    @SerializedName("deliveryZipCode")
    val deliveryZipCode: String? = null,
    @SerializedName("type")
    val type: String? = null
)
