/*
 * Holds a total balance as text and a nullable list of per-group balances.
 */
package com.android.safeway.andwallet.model.bannercash

data class AggregateBalanceResponse(
    val totalBalance: String = "",
    val groupBalances: List<GroupBalancesItem>?
)
