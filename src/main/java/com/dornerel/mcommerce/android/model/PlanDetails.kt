/*
 * Carries plan details parsed by Gson, each field read from the JSON key named in its
 * SerializedName and null when that key is missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object fails unless every AvailablePlans in the list is Serializable
 * too.
 */
data class PlanDetails(
    @SerializedName("verificationStatus") val verificationStatus: String? = null,
    @SerializedName("verificationDisplayText") val verificationDisplayText: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("headerTitle") val headerTitle: String? = null,
    @SerializedName("discountText") val discountText: String? = null,
    @SerializedName("discountDisclaimer") val discountDisclaimer: String? = null,
    @SerializedName("availablePlans") val availablePlans: ArrayList<AvailablePlans>? = null
): Serializable
