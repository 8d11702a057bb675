/*
 * Transaction status as text and as a numeric code, plus reference id, description and security
 * data, each of which may be null.
 */
package com.android.safeway.andwallet.model

data class FDTokenResponse(
    val transactionStatus:String?,
    val transactionStatusCode:Int?,
    val referenceTransactionID:String?,
    val transactionStatusDescription:String?,
    val security:Security?
)
