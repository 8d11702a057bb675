/*
 * Parsing path starts here: responsivegrid, then abs_generic_list_cop, then the container map.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidInfoRoot (
    @SerializedName("responsivegrid")
    val responsivegrid: CovidInfoReponsiveGrid
)
