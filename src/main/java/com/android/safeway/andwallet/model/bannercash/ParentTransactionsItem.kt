/*
 * Models one parent transaction that groups a nullable list of TransactionsItem entries.
 */
package com.android.safeway.andwallet.model.bannercash

import java.io.Serializable

/**
 * Every field except transactions has a default, so transactions must always be passed.
 */
data class ParentTransactionsItem(
    val transactionType: String = "",
    val transactionDateTime: String = "",
    val orderId: String = "",
    val totalBalance: Double = 0.0,
    val fdCustomerId: String = "",
    val merchantTransactionId: String = "",
    val transactions: List<TransactionsItem>?,
    val status: String = "",
    val parentTransactionId: String = ""
) : Serializable
