/*
 * Describes one slot from the response, each field filled by Gson from the JSON key in its
 * SerializedName; absent keys leave fields null.
 */
package com.gg.uma.feature.scheduleSlotSelector.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MasterSlotDetails(

	@field:SerializedName("slotExpiryTime")
	var slotExpiryTime: Int? = null,

	@field:SerializedName("slotStartTime")
	var slotStartTime: Int? = null,

	@field:SerializedName("slotPlan")
	var slotPlan: String? = null,

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("deliveryType")
	var deliveryType: ArrayList<String?>? = null,

	@field:SerializedName("slotEndTime")
	var slotEndTime: Int? = null,

	@field:SerializedName("serviceType")
	var serviceType: String? = null,

	@field:SerializedName("charge")
	var charge: Charge? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("dayOfWeek")
	var dayOfWeek: String? = null
)
