/*
 * Carries one mutable ebtTokenNumber field, empty until it is assigned.
 */
package com.android.safeway.andwallet.model

data class PaymentsInfo(
    var ebtTokenNumber : String = ""
)
