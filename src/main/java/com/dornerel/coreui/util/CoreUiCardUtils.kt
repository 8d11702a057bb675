/*
 * Maps a card brand name to its drawable resource, matching the four brand constants without
 * regard to case.
 */
package com.dornerel.coreui.util

import com.dornerel.coreui.R

object CoreUiCardUtils {

    const val CARD_TYPE_DISCOVER = "DISCOVER"
    const val CARD_TYPE_MASTERCARD = "MASTERCARD"
    const val CARD_TYPE_VISA = "VISA"
    const val CARD_TYPE_AMEX = "AMEX"

    /**
     * Null and unrecognised names both fall back to ic_unknown_card, so a drawable is always
     * returned; "visa" and "Visa" both give core_ui_ic_visa_new.
     */
    fun getCardImage(cardName: String? = null): Int = cardName?.run {
        when {
            this.equals(CARD_TYPE_DISCOVER, ignoreCase = true) ->
                R.drawable.core_ui_ic_discover
            this.equals(CARD_TYPE_MASTERCARD, ignoreCase = true) ->
                R.drawable.core_ui_ic_mastercard
            this.equals(CARD_TYPE_VISA, ignoreCase = true) ->
                R.drawable.core_ui_ic_visa_new
            this.equals(CARD_TYPE_AMEX, ignoreCase = true) ->
                R.drawable.core_ui_ic_american_express
            else ->
                R.drawable.ic_unknown_card
        }
    } ?: R.drawable.ic_unknown_card
}
