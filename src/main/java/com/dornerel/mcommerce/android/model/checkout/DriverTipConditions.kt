/*
 * Holds the maximum and warning tip amounts read from JSON; both are nullable Doubles, and the
 * class is Serializable.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverTipConditions(

	@field:SerializedName("maximumTipAmount")
	val maximumTipAmount: Double? = null,

	@field:SerializedName("warningTipAmount")
	val warningTipAmount: Double? = null
) : Serializable
