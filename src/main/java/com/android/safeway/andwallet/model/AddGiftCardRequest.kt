/*
 * Carries ids, order, store, source and a nullable TransactionReq list for adding gift cards.
 */
package com.android.safeway.andwallet.model

data class AddGiftCardRequest(
    val guid: String?,
    val orderId: Int?,
    val source: String?,
    val storeId: String?,
    val transactions: List<TransactionReq>?,
    val uuid: String?
)
