/*
 * Carries the COVID eligibility title, description, disclaimer and proof text, plus a button's
 * label, link and the text before and after it. Gson fills these from JSON keys that match the
 * property names.
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON leaves that property null, and
 * callers must check each one.
 */
data class CovidEligibility(
    @SerializedName("covidEligibilityDisclaimer")
    val covidEligibilityDisclaimer: String?,
    @SerializedName("buttonLabel")
    val buttonLabel: String?,
    @SerializedName("covidProofOfEligibilityText")
    val covidProofOfEligibilityText: String?,
    @SerializedName("covidEligibilityDescription")
    val covidEligibilityDescription: String?,
    @SerializedName("covidEligibilityTitle")
    val covidEligibilityTitle: String?,
    @SerializedName("buttonLink")
    val buttonLink: String?,
    @SerializedName("buttonPreText")
    val buttonPreText: String?,
    @SerializedName("buttonPostText")
    val buttonPostText: String?
)
