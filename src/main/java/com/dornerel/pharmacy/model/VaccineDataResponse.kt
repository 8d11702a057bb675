/*
 * Gson model holding one optional VaccineDataRoot from the JSON key "root".
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineDataResponse(
	@SerializedName("root")
	val root: VaccineDataRoot? = null
)
