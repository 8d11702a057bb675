/*
 * Holds a ConnectPay error reply and turns it into a NetworkException. The first entry in
 * errorDetails, when there is one, takes priority over the top-level code and message.
 */
package com.obrelia.cpsdk

import com.obrelia.util.network.ErrorResponse
import com.obrelia.util.network.NetworkException

data class ConnectPayErrorResponse(
        val code: String?,
        val message: String?,
        val transactionStatusDescription: String?,
        var transactionStatus: String?,
        var transactionStatusCode: String?,
        var responseVerbiage: String?,
        var referenceTransactionID: String?,
        var errorDetails: Array<ErrorDetails>?
) : ErrorResponse {

    override val networkException: NetworkException get() {
        // The code falls back to the top-level code, then to an empty string, when errorDetails is
        // null or empty.
        val code = errorDetails?.firstOrNull()?.errorCode?.toString() ?: code
        ?: ""
        // The description is that entry's whole toString(), not one field.
        val errorDesc = errorDetails?.firstOrNull()?.toString() ?: this.message ?: ""
        return NetworkException(true, code, errorDesc)
    }


}
