package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Pick up modal screen text contents.
 *
 */
data class PickupModal(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null,
)
