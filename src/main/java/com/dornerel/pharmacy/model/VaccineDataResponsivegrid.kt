/*
 * Maps the JSON key "vaccine_selection" to one non-null VaccineSelection property.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineDataResponsivegrid(
	@SerializedName("vaccine_selection")
	val vaccineSelection: VaccineSelection
)
