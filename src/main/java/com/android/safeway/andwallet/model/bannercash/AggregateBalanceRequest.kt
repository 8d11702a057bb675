/*
 * Pairs a nullable list of group names with a customer id string.
 */
package com.android.safeway.andwallet.model.bannercash

data class AggregateBalanceRequest(
    val groupNames: List<String>?,
    val fdCustomerId: String = ""
)
