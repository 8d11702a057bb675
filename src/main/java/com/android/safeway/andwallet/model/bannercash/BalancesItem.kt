/*
 * Describes one account's balance: its id, subtype, and current and beginning amounts as doubles.
 */
package com.android.safeway.andwallet.model.bannercash

data class BalancesItem(
    val fdAccountId: String = "",
    val paymentSubType: String = "",
    val currentBalance: Double = 0.0,
    val beginBalance: Double = 0.0
)
