/*
 * Holds the result of updating a pre-order transaction id, including its identifiers, status,
 * message and flags for the cash and SNAP pin pads.
 */
package com.android.safeway.andwallet.model

data class UpdatePreOrderTransIdResp(
    val cartId: String,
    val invokeCashPinPad: Boolean,
    val invokeSnapPinPad: Boolean,
    val orderId: String,
    val status: String,
    val tokenNumber: String,
    val transactionId: String,
    val message: String
)
