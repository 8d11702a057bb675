/*
 * Reply to a customer-info fetch, with status fields, error details, the customer and their
 * accounts. Every field is nullable, and transactionStatusCode is an Int, unlike
 * ConnectPayErrorResponse.
 */
package com.obrelia.cpsdk

data class CustomerInfoFetchResponse(var transactionStatus: String?,
                                      var transactionStatusCode: Int?,
                                      var referenceTransactionID: String?,
                                      var transactionStatusDescription: String?,
                                      var errorDetails: List<ErrorDetails>?,
                                      var customer: Customer?,
                                      var account: List<AccountWithDetails>?)
