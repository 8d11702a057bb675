/*
 * Maps the JSON key covid_eligibility to covidEligibility, which is null when the key is absent.
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

data class ResponsiveGrid(
    @SerializedName("covid_eligibility")
    val covidEligibility: CovidEligibility? = null
)
