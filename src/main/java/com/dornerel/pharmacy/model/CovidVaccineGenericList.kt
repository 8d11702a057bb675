/*
 * Gson model mapping each "container" key to a CovidVaccineKeyValue entry.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidVaccineGenericList(
    @SerializedName("container")
    val container: Map<String, CovidVaccineKeyValue>?
)
