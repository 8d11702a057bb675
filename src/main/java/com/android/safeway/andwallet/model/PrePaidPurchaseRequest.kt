/*
 * Four nullable strings, with amount as a String here, unlike the reload request.
 */
package com.android.safeway.andwallet.model

data class PrePaidPurchaseRequest(
    val guid: String?,
    val fdAccountId: String?,
    val amount: String?,
    val storeId: String?
)
