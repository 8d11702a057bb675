package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/**
 * DTO class for Delivery Preference
 */
data class DeliveryPreferenceResponse(
    @SerializedName("preferences")
    val preferences: List<Preference>? = null,

    @SerializedName("message")
    val message: String? = null
)
