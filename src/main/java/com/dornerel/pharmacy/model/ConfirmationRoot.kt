/*
 * Middle level of the response, holding the "responsivegrid" object.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ConfirmationRoot(
    @SerializedName("responsivegrid")
    val responsiveGrid: ConfirmationResponsiveGrid
)
