/*
 * Groups a funds allocation with subscription type and user type strings.
 */
package com.android.safeway.andwallet.model

data class TenderCustomerPreferences(
    val fundsAllocation: TenderFundsAllocation,
    val subscriptionType: String,
    val userType: String
)
