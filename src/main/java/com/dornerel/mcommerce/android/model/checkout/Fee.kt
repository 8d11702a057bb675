/*
 * Holds one checkout fee as Gson reads it, with each field bound to the JSON key in its
 * annotation.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null.
 */
data class Fee(
        @SerializedName("actualFee") val actualFee: Double? = null,
        @SerializedName("feeWaived") val feeWaived: Boolean? = null,
        @SerializedName("currentFee") val currentFee: Double? = null,
        @SerializedName("savingsType") val savingsType: String? = null)
