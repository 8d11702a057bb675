/*
 * Prepaid details of alias, balance and expiry date, each of which may be null.
 */
package com.android.safeway.andwallet.model

data class PrePaid(
    val alias: String?,
    val balance: Balance?,
    val expiryDate: ExpiryDate?
)
