/*
 * Pairs a discount name with its amount, which is kept as nullable text.
 */
package com.android.safeway.receipts.model

data class BasketDiscount(
    val amount: String?,
    val name: String?
)
