/*
 * Carries only a nullable Int code, with no ack or details.
 */
package com.android.safeway.andwallet.model

data class PrePaidPurchaseResponse(
    val code: Int?
)
