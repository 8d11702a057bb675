/*
 * Groups pickup configuration entries with a list of location strings and two email-group string
 * lists, all read by Gson.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to null, not to an empty list, when its key is absent.
 */
data class PickUpFeature(
    @SerializedName("pickupConfig")
    val pickupConfig: List<PickupConfig>? = null,
    @SerializedName("pickupLocations")
    val pickupLocations: List<String>? = null,
    @SerializedName("emailGroup1")
    val emailGroup1: List<String>? = null,
    @SerializedName("emailGroup2")
    val emailGroup2: List<String>? = null,
)
