/*
 * Holds a single nullable clientToken string, so callers must handle null.
 */
package com.android.safeway.andwallet.model

data class GetPayPalClientIdResponse(
    val clientToken: String?
)
