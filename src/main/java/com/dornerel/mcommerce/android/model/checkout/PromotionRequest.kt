/*
 * Carries the promotion codes to send for a cart and slot, serialized by Gson under the annotated
 * keys.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class PromotionRequest(
    @SerializedName("promotions")
    val promotions: List<String?>? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("cartId")
    val cartId: String? = null
)
