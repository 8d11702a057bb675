/*
 * Wraps one non-null card value, adding data-class equality, copy and toString.
 */
package com.android.safeway.andwallet.model

data class PaymentInstrument(
    val card: Card
)
