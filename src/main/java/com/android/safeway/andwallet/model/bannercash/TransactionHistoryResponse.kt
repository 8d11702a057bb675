/*
 * Top-level history result; its paging and parent transaction fields are both nullable.
 */
package com.android.safeway.andwallet.model.bannercash

import java.io.Serializable

data class TransactionHistoryResponse(
    val pages: Pages?,
    val parentTransactions: List<ParentTransactionsItem>?
) : Serializable
