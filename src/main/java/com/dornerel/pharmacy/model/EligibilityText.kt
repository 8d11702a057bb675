/*
 * Holds an optional eligibility text, which Gson maps from the JSON key covidEligibility.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class EligibilityText(
    @SerializedName("covidEligibility")
    val eligibility: String? = null
)
