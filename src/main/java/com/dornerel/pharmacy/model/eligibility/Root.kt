/*
 * Maps the JSON key responsivegrid to responsiveGrid, the middle level of the eligibility tree.
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

data class Root(
    @SerializedName("responsivegrid")
    val responsiveGrid: ResponsiveGrid? = null
)
