/*
 * Holds the values for a request that adds a payment type, bundled in one immutable data class.
 */
package com.android.safeway.andwallet.model

/**
 * All eleven properties are required and non-null, and none has a default value.
 */
data class AddPaymentTypeRequest(
    val billingZip: String,
    val uid: String,
    val saveCardFlag: Boolean,
    val customerId: String,
    val banner: String,
    val module: String,
    val pageEncryption: PageEncryption,
    val paymentInstrument: PaymentInstrument,
    val cardholderVerification: CardholderVerification,
    val cardHolderName: String,
    val tenderId: String
)
