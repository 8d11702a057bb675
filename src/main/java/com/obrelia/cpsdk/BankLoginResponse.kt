/*
 * Holds a bank login reply's nullable fields, pairing the customer and transaction status with
 * related detail objects.
 */
package com.obrelia.cpsdk

data class BankLoginResponse(val customer: Customer?,
							 val referenceTransactionID: String?,
							 val teleCheckDetails: TeleCheckDetails?,
							 val transactionStatus: String?,
							 val transactionStatusCode: Int?,
							 val transactionStatusDescription: String?,
							 val aggregator: AllDataSessionId?
)
