/*
 * Carries a token id, a public key with its algorithm, two timing values, several status fields
 * and Security data, all mutable.
 */
package com.obrelia.cpsdk

data class TokenResponse(var tokenId: String? = null,
                         var publicKey: String? = null,
                         var algorithm: String? = null,
                         var issuedOn: Long = 0,
                         var expiresInSeconds: Long = 0,
                         var status: String? = null,
                         var transactionStatusDescription: String? = null,
                         var security: Security? = null,
                         var transactionStatus: String? = null,
                         var transactionStatusCode: String? = null,
                         var referenceTransactionID: String? = null)
