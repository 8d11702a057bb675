/*
 * Bundles card details; paymentMethodContext, paymentMethodSubType and cardSecurityCode must be
 * passed explicitly, though every field accepts null.
 */
package com.android.safeway.andwallet.model

data class IncommRequest(
    val cardHolderName: String? = null,
    val cardNumber: String? = null,
    val billingZip: String? = null,
    val paymentMethodContext: String?,
    val paymentMethodSubType: String?,
    val paymentMethodType: String? = null,
    val cardSecurityCode: String?,
    val cardExpiryDate: String? = null
)
