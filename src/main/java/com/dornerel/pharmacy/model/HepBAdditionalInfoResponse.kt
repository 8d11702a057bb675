/*
 * Outermost parsed model; its nullable root leads through responsivegrid to the generic list.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class HepBAdditionalInfoResponse(
    val lastModified: String,
    @SerializedName("root")
    val root: HepBAdditionalInfoRoot?,
    val title: String
)
