/*
 * Holds a transaction result; every field is nullable, so missing values become null.
 */
package com.android.safeway.andwallet.model

data class TransactionResp(
    val fdAccountId: String?,
    val merchantFunded: Boolean?,
    val status: String?,
    val transactionId: String?
)
