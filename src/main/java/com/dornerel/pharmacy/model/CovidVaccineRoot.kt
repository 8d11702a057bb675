/*
 * Gson model wrapping the "responsivegrid" object under the questionnaire root.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidVaccineRoot(
    @SerializedName("responsivegrid")
    val responsivegrid: CovidVaccineReponsiveGrid?
)
