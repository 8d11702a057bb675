/*
 * Gson model that maps the optional "responsivegrid" JSON key to a grid field, left null when the
 * key is absent.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineDataRoot(
    @SerializedName("responsivegrid") val responsiveGrid: VaccineDataResponsivegrid? = null
)
