/*
 * Refund progress read from JSON by Gson, where currentStep and steps are separate nullable counts
 * that are not checked against each other.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RefundProgress(
    @SerializedName("color")
    val color: String? = null,

    @SerializedName("currentStep")
    val currentStep: Int? = null,

    @SerializedName("statusColor")
    val statusColor: String? = null,

    @SerializedName("steps")
    val steps: Int? = null)
