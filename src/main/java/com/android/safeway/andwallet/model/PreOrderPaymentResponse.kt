/*
 * Holds the reply to a pre-order payment: status, error code, message and order identifiers.
 */
package com.android.safeway.andwallet.model

data class PreOrderPaymentResponse(
    val cartId: String,
    val errorCode: String,
    val message: String,
    val orderId: String,
    val status: String,
    val preOrderReferenceId: Int
)
