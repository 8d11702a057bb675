/*
 * Carries a GUID and fdAccountId; both are nullable, so either may be missing.
 */
package com.android.safeway.andwallet.model.creditcard

data class DeleteAccountRequest(
    val GUID: String?,
    val fdAccountId: String?
)
