/*
 * Binds the lowercase JSON key responsivegrid to the nullable responsiveGrid property.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class HepBAdditionalInfoRoot(
    @SerializedName("responsivegrid")
    val responsiveGrid: HepBAdditionalInfoResponsiveGrid?
)
