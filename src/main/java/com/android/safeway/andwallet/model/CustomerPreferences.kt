/*
 * Pairs a required funds allocation with a required user type string.
 */
package com.android.safeway.andwallet.model

data class CustomerPreferences(
    val fundsAllocation: FundsAllocationRS,
    val userType: String
)
