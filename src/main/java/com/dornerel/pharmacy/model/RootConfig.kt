/*
 * Gson root model that reads the JSON key responsivegrid into a read-only ResponseGrid, which is
 * null by default.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class RootConfig(
    @SerializedName("responsivegrid")
    val responsiveGrid: ResponseGrid? = null
)
