package com.obrelia.cpsdk

/**
 * The envelope of every connect-pay answer: the transaction status, and either the AES-encrypted
 * result in componentDelta or a plain fallback in componentFallBack. errorDetails is a var so an
 * error from the post URL can be appended before the response is passed on.
 */
data class CPSDKResponse(
    var transactionStatus: String? = null,
    var transactionStatusCode: Int? = null,
    var transactionStatusDescription: String? = null,
    var responseVerbiage: String? = null,
    var referenceTransactionID: String? = null,
    var componentDelta: String? = null,
    var componentFallBack: String? = null,
    var errorDetails: List<ErrorDetails?>? = null
)
