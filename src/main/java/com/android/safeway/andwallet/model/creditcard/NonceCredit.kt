/*
 * Groups card details with a nested billing address and expiry date; each field may be null.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceCredit(
    val billingAddress: NonceBillingAddress?,
    val cardNumber: String?,
    val cardType: String?,
    val expiryDate: NonceExpiryDate?,
    val nameOnCard: String?,
    val securityCode: String?
)
