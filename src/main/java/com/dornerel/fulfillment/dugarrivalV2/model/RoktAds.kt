/*
 * Carries order data and derives paymentType: EWALLET, matched ignoring case, becomes a doubled
 * DIGITAL_WALLET string, and any other tender passes through.
 */
package com.dornerel.fulfillment.dugarrivalV2.model

data class RoktAds(
    val customerEmailHashed: String?,
    val highestValueTenderType: String?,
    val grossOrderTotal: Double?,
    val orderId: String
){
    val paymentType: String?
        get() = if (highestValueTenderType.equals("EWALLET", true)) "DIGITAL_WALLET,DIGITAL_WALLET" else highestValueTenderType
}
