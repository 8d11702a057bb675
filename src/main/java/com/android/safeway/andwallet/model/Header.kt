package com.android.safeway.andwallet.model

/**
 * The header of the payment methods response: the First Data customer id of the wallet, absent
 * for a customer without one.
 */
data class Header(
    val fdCustomerId: String?
)
