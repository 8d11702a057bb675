/*
 * Holds only a nullable ack string, like the other ack responses.
 */
package com.android.safeway.andwallet.model

data class InCommResponse(
    val ack: String?
)
