/*
 * Pairs a GUID with an updates object; either may be null.
 */
package com.android.safeway.andwallet.model

data class UpdatePaymentProfileRequest(
    val GUID: String?,
    val updates: Updates?
)
