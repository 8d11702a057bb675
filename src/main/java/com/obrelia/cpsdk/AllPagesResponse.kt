package com.obrelia.cpsdk

/**
 * The answer of the pages call; only its status is read.
 */
data class AllPagesResponse(
    val transactionStatus: String? = null,
    val transactionStatusCode: Int? = null,
    val transactionStatusDescription: String? = null
)
