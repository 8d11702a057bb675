/*
 * Groups the driver tip options with their conditions, both nullable, as one Serializable object
 * read from JSON.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverTipInfo(

	@field:SerializedName("driverTipOptions")
	val driverTipOptions: List<DriverTipOption>? = null,

	@field:SerializedName("driverTipConditions")
	val driverTipConditions: DriverTipConditions? = null
) : Serializable
