/*
 * Holds only a nullable ack string, so equality compares that value alone.
 */
package com.android.safeway.andwallet.model

data class RemoveFreshPassResponse(
    val ack: String?
)
