/*
 * Maps a JSON fee object to a nullable currency and Double amount.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionFee(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("amount") val amount: Double? = null,
)
