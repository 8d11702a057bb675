/*
 * Has the same four nullable string fields as GetCpNonceValidationRequest, as a distinct type.
 */
package com.android.safeway.andwallet.model

data class GetCpNonceValidationRequestDelete(
    val guid: String?,
    val connectPayPaymentNumber: String?,
    val serviceType: String?,
    val nonce: String?
)
