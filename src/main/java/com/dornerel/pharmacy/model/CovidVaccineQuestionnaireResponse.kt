/*
 * Top-level Gson model of the questionnaire: title, modification stamp and root.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidVaccineQuestionnaireResponse(
    val lastModified: String?,
    @SerializedName("root")
    val root: CovidVaccineRoot?,
    val title: String?
)
