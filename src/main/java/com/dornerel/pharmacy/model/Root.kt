/*
 * Gson root model that maps the JSON key responsivegrid to the differently named
 * responsiveGridVaccineList, which is null by default.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class Root(
    @SerializedName("responsivegrid")
    var responsiveGridVaccineList: ResponsiveGrid? = null
)
