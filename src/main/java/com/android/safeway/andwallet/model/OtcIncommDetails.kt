/*
 * Groups four required string lists under fixed keys; none may be null.
 */
package com.android.safeway.andwallet.model

data class OtcIncommDetails(
    val OTC_INCOMM_OPEN: List<String>,
    val OTC_INCOMM_CLOSED: List<String>,
    val SODA_HEALTH: List<String>,
    val GIFTCARD_ACI: List<String>
)
