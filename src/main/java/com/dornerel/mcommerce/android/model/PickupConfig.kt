/*
 * Maps one element of PickUpFeature's pickupConfig list from JSON.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * priority is a nullable Int, so a missing value reads as null, not zero.
 */
data class PickupConfig(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("locationType")
    val locationType: String? = null,
    @SerializedName("name")
    val name: String? = null
)
