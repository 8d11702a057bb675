/*
 * Carries card update data: billing zip, cardholder name, payment instrument, verification
 * details, and customer and tender identifiers.
 */
package com.android.safeway.andwallet.model

/**
 * Every field is non-null and has no default, so each one must be supplied.
 */
data class UpdateCvvAndExpTypeRequest(

    val billingZip: String,
    val uid: String,
    val saveCardFlag: Boolean,
    val customerId: String,
    val banner: String,
    val module: String,
    val paymentInstrument: PaymentInstrument,
    val cardholderVerification: CardholderVerification,
    val cardHolderName: String,
    val tenderId: String,
)
