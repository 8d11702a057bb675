/*
 * Names a group and holds its nullable list of balance items and one group balance as a double.
 */
package com.android.safeway.andwallet.model.bannercash

data class GroupBalancesItem(
    val groupName: String = "",
    val balances: List<BalancesItem>?,
    val groupBalance: Double = 0.0
)
