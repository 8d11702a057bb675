/*
 * Unwraps the JSON key "abs_generic_list_cop" into the CovidInfoContainer.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidInfoReponsiveGrid (
    @SerializedName("abs_generic_list_cop")
    val abs_generic_list_cop: CovidInfoContainer
)
