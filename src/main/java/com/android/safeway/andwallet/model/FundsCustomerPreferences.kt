/*
 * Groups a customer's funds allocation with subscription and user type strings.
 */
package com.android.safeway.andwallet.model

import androidx.annotation.Keep

@Keep
data class FundsCustomerPreferences(
    val fundsAllocation: FundsAllocation,
    val subscriptionType: String,
    val userType: String
)
