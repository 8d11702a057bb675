/*
 * Holds a chosen fulfillment time slot as Gson maps it, keeping the day and the start and end
 * timestamps as strings rather than parsed times.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/**
 * Only fulfillmentType lacks SerializedName, so its JSON key follows Gson's field naming policy.
 */
data class SlotPreference(

    @SerializedName("preferenceDefId") var preferenceDefId: String? = null,
    @SerializedName("fulfillmentDay") var fulfillmentDay: String? = null,
    @SerializedName("slotStartTS") var slotStartTS: String? = null,
    @SerializedName("slotType") var slotType: String? = null,
    @SerializedName("slotEndTS") var slotEndTS: String? = null,
    var fulfillmentType: Int? = null,
    @SerializedName("slotIndex") var slotIndex: Int? = null

)
