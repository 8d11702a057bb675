/*
 * Gson reads the JSON key responsivegrid into the Kotlin property responsiveGridCovidTesting.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class RootTesting(
    @SerializedName("responsivegrid")
    val responsiveGridCovidTesting: ResponsiveGridCovidTesting
)
