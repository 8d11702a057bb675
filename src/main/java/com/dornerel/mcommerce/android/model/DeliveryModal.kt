package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Delivery modal screen text contents.
 *
 */
data class DeliveryModal(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null,
)
