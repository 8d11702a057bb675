/*
 * Holds a slot-availability response parsed by Gson from the JSON keys named in each annotation;
 * every property is nullable and defaults to null when no value is given.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * subscriptionDetails is the only var, so it alone can be reassigned after parsing; availableSlots
 * is a mutable list whose entries may themselves be null.
 */
data class NextAvailableSlotsResponse(
    @SerializedName(value = "availableSlots")
    val availableSlots: MutableList<SlotDetails?>? =
        null,
    @SerializedName(value = "reservedSlot")
    val reservedSlot: SlotDetails? = null,
    @SerializedName(value = "isFlashStore")
    val isFlashStore: Boolean? = null,
    @SerializedName(value = "subscriptionDetails")
    var subscriptionDetails: SubscriptionDetailsPrebook? = null,
    @SerializedName(value = "showDUGEndTime")
    val showDUGEndTime: Boolean? = null
)
