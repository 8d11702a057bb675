/*
 * Wraps one SupportedPaymentType, which is required and cannot be null.
 */
package com.obrelia.sdk.model

data class SupportedPayment(
    val type: SupportedPaymentType
)
