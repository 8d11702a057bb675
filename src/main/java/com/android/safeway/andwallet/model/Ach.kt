/*
 * Holds four nullable strings for an Ach payment method, with value-based equality.
 */
package com.android.safeway.andwallet.model

data class Ach(
    val accountNumber: String?,
    val alias: String?,
    val cardType: String?,
    val routingNumber: String?
)
