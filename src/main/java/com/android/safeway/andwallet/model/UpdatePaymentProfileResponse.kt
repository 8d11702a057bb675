/*
 * Holds two nullable strings, a message and an ack.
 */
package com.android.safeway.andwallet.model

data class UpdatePaymentProfileResponse(
    val message: String?,
    val ack: String?
)
