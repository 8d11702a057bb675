/*
 * Request body for pre-booking a slot; Gson writes each property under the JSON key in its
 * SerializedName annotation, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson skips null fields by default, so callers send only what
 * they set.
 */
data class FlashDugPreBookSlotRequest(
    @SerializedName("cartId") val cartId: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("deliveryZipCode") val deliveryZipCode: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("isRegulatedItemsOrder") val isRegulatedItemsOrder: Boolean? = null,
    @SerializedName("uniqueItemCount") val uniqueItemCount: Int? = null,
    @SerializedName("itemCount") val itemCount: String? = null,
    @SerializedName("prepItem") val prepItem: Boolean? = null,
    @SerializedName("prepTime") val prepTime: Long? = null,
)
