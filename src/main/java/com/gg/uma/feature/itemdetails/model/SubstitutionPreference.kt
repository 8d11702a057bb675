package com.gg.uma.feature.itemdetails.model

import com.dornerel.mcommerce.android.util.Constants

/**
 * An item's substitution preference as the order services send it ("NS", "TS" or "MC"), with the
 * text shown for it in the order screens. Any other or a missing code is UNKNOWN.
 */
enum class SubstitutionPreference(val value: String, val description: String) {
    DO_NOT_SUBSTITUTION(Constants.NO_SUBSTITUTION, Constants.DONOT_SUBSTITUTE),
    SAME_BRAND(Constants.SAME_BRAND, "Same Brand"),
    SAME_SIZE(Constants.SAME_SIZE, "Same Size"),
    UNKNOWN("", "");

    companion object {
        /**
         * The preference whose code matches, ignoring case; UNKNOWN for null or any other code.
         */
        fun getSubscriptionPreference(value: String?): SubstitutionPreference =
            entries.firstOrNull { it != UNKNOWN && it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
