package com.android.safeway.andwallet.model

/**
 * model class for billing address
 */
data class BillingAddress(
    val country: String?,
    val locality: String?,
    val postalCode: String?
)
