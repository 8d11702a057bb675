/*
 * Gson model of a reply carrying a customer and its FiInfo list; only referenceTransactionID needs
 * SerializedName, because the other JSON keys match the property names.
 */
package com.obrelia.cpsdk

import com.google.gson.annotations.SerializedName

data class GetFiInfoResponse(val transactionStatus: String,
                             val transactionStatusCode: Int,
                             @SerializedName("referenceTransactionID") val referenceTransactionId: String,
                             val transactionStatusDescription: String,
                             val customer: Customer,
                             val fiInfo: List<FiInfo>)
