/*
 * Request fields for creating an EBT token, including whether the card should be saved.
 */
package com.android.safeway.andwallet.model

data class EBTCreateTokenRequest(
    val source: String,
    val storeId: String,
    val saveCardFlag: Boolean,
    val banner: String,
    val uuid: String
)
