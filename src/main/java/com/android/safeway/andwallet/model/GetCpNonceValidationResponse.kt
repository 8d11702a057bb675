/*
 * Wraps a single nullable ack string and nothing else.
 */
package com.android.safeway.andwallet.model

data class GetCpNonceValidationResponse(
    val ack: String?
)
