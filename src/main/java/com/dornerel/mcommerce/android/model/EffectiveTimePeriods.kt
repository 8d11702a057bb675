/*
 * Gson-mapped time period whose fields all default to null, so any JSON key missing from the
 * payload leaves that property null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Dates, times and duration stay raw strings; nothing here parses or checks them.
 */
data class EffectiveTimePeriods(

	@field:SerializedName("duration")
	val duration: String? = null,

	@field:SerializedName("endDate")
	val endDate: String? = null,

	@field:SerializedName("endTime")
	val endTime: String? = null,

	@field:SerializedName("inclusiveInd")
	val inclusiveInd: Int? = null,

	@field:SerializedName("startDate")
	val startDate: String? = null,

	@field:SerializedName("startTime")
	val startTime: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)
