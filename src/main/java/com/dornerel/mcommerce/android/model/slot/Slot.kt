/*
 * Holds one slot response parsed by Gson: slot entries, a header, last pickup time in display and
 * raw form, and three availability values, all nullable and defaulting to null when a key is
 * missing.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.DisplayHeader

/**
 * Only the attended and unattended availability fields are var, so they can be reassigned after
 * parsing.
 */
data class Slot (
    @SerializedName("slots") val slots: List<SlotDetails>? = null,
    @SerializedName("displayHeader") val displayHeader: DisplayHeader? = null,
    @SerializedName("displayLastPickupTime") val displayLastPickupTime: String? = null,
    @SerializedName("lastPickupTime") val lastPickupTime: String? = null,
    @SerializedName("attendedSlotAvailability")var attendedSlotAvailability: DeliveryWindowAvailability? = null,
    @SerializedName("unattendedSlotAvailability")var unattendedSlotAvailability: DeliveryWindowAvailability? = null,
    @SerializedName("slotAvailability") val slotAvailability:DeliveryWindowAvailability? = null
)
