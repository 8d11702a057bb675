/*
 * Holds the result of reserving a slot: the slot's details and the booking record, either of which
 * may be absent.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

data class SlotReservedResponse(
    @SerializedName("slot")
    val reservedSlot: SlotDetails? = null,

    @SerializedName("reservation")
    val reservation: SlotBooking? = null
)
