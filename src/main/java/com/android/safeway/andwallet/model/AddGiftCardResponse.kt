/*
 * Pairs a nullable fdCustomerId with a nullable list of TransactionResp results.
 */
package com.android.safeway.andwallet.model

data class AddGiftCardResponse(
    val fdCustomerId: String?,
    val transactions: List<TransactionResp>?
)
