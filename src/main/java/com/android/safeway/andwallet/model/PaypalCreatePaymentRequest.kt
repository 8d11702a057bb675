/*
 * Holds the PayPal details for creating a payment, with every value optional.
 */
package com.android.safeway.andwallet.model

/**
 * Each property defaults to null except billingAddress, which gets a new PayPalBillingAddress() on
 * each construction that omits it.
 */
data class PaypalCreatePaymentRequest(

    val billingZip: String? = null,

    val email: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val payerId: String? = null,

    val paymentMethodContext: String? = null,

    val paymentMethodNonce: String? = null,

    val paymentMethodType: String? = null,

    val paymentMethodSubType: String? = null,

    val billingAddress: PayPalBillingAddress? = PayPalBillingAddress(),

)
