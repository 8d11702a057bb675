/*
 * Top-level response of the slot request: the slot list plus address type and fee-waiver flag,
 * each null when absent from the JSON.
 */
package com.gg.uma.feature.scheduleSlotSelector.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleSlotSelector(

    @field:SerializedName("masterSlotDetails")
    var masterSlotDetails: ArrayList<MasterSlotDetails?>? = null,

    @field:SerializedName("userAddressType")
    var userAddressType: String? = null,

    @field:SerializedName("deliveryFeeWaived")
	var deliveryFeeWaived: Boolean? = null
)
