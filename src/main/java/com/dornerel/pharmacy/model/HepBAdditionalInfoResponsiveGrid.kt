/*
 * Maps the JSON key abs_generic_list to a nullable camel-case property.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class HepBAdditionalInfoResponsiveGrid(
    @SerializedName("abs_generic_list")
    val absGenericList: HepBAdditionalInfoList?
)
