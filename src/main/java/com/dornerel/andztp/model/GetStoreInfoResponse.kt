/*
 * Carries nullable ack and code strings, a nullable Store and a nullable Error list.
 */
package com.dornerel.andztp.model

data class GetStoreInfoResponse(
    val ack:String?,
    val code:String?,
    val store: Store?,
    val errors: List<Error>?
)
