/*
 * Holds one billing address; every field, including the primary flag, is nullable, so absent
 * values stay null.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceBillingAddress(
    val country: String?,
    val formatted: String?,
    val locality: String?,
    val postalCode: String?,
    val primary: Boolean?,
    val region: String?,
    val streetAddress: String?,
    val type: String?
)
