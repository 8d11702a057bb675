/*
 * Maps the release codes returned for a flash order to string resources for the user's alert, with
 * an optional second message for the unavailable case. Gson reads the constants from JSON by their
 * serialized names, while the companion lookup matches raw code strings against the constant
 * names.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

/**
 * The second reason defaults to null, as it does for the two slot codes and MTO_CART_ITEMS.
 */
enum class FlashReleaseCode(var flashReleaseReason: Int, var flashUnavailableReleaseReason: Int? = null) {

    @SerializedName("RESERVATION_EXPIRED")
    RESERVATION_EXPIRED(R.string.flash_order_reservation_expired,R.string.flash_unavailable_order_reservation_expired),

    @SerializedName("ITEM_COUNT_EXCEEDED")
    ITEM_COUNT_EXCEEDED(R.string.flash_order_item_count_exceeded,R.string.flash_unavailable_item_count_exceeded),

    @SerializedName("MTO_ITEM_PRESENT")
    MTO_ITEM_PRESENT(R.string.flash_order_mto_item_present, R.string.flash_unavailable_mto_item_present),

    @SerializedName("NO_CAPACITY")
    NO_CAPACITY(R.string.flash_order_no_capacity, R.string.flash_unavailable_order_no_capacity),

    /**
     * Shares its first message with NO_CAPACITY and differs only in the unavailable one.
     */
    @SerializedName("NO_CAPACITY_DUG")
    NO_CAPACITY_DUG(R.string.flash_order_no_capacity, R.string.flash_dug_unavailable_order_no_capacity),

    @SerializedName("SLOT_ITEM_COUNT_EXCEEDED")
    SLOT_ITEM_COUNT_EXCEEDED(R.string.flash_slot_alert_message),

    @SerializedName("SLOT_ITEM_COUNT_EXCEEDED_DUG")
    SLOT_ITEM_COUNT_EXCEEDED_DUG(R.string.flash_dug_slot_alert_message),

    @SerializedName("MTO_CART_ITEMS")
    MTO_CART_ITEMS(R.string.mto_product_in_cart_alert_message),

    @SerializedName("UNAVAILABLE")
    UNAVAILABLE(R.string.flash_unavailable_after_hours_message,R.string.flash_unavailable_after_hours_message),

    @SerializedName("ADDRESS_NOT_ELIGIBLE")
    ADDRESS_NOT_ELIGIBLE(R.string.flash_unavailable_address_not_eligible, R.string.flash_unavailable_address_not_eligible),

    @SerializedName("UNKNOWN")
    UNKNOWN(R.string.flash_order_reservation_expired,R.string.flash_order_reservation_expired);

    companion object {

        // Falls back to UNKNOWN for a null or unrecognised error code
        @JvmStatic
        fun getFlashReleaseCodeFromErrorCode(errorCode:String?): FlashReleaseCode {
            // Matches the exact, case-sensitive enum name, not the serialized name. These are
            // identical here, so "NO_CAPACITY" resolves but "no_capacity" gives UNKNOWN.
            var flashReleaseCode: FlashReleaseCode? = errorCode?.let { code -> entries.firstOrNull { it.name == code } }
            if (flashReleaseCode == null) {
                flashReleaseCode = UNKNOWN
            }
            return flashReleaseCode
        }
    }
}
