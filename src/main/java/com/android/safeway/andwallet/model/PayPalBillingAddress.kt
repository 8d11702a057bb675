package com.android.safeway.andwallet.model

/**
 * Address section for PayPal billing address.
 * All fields are optional.
 */
data class PayPalBillingAddress(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null,
    val stateCode: String? = null
)
