/*
 * Gson fills this field from "abs_generic_list_cop" or, failing that, "abs_generic_list".
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidVaccineReponsiveGrid(
    @SerializedName(alternate = ["abs_generic_list"], value = "abs_generic_list_cop")
    val abs_generic_list_cop: CovidVaccineGenericList?
)
