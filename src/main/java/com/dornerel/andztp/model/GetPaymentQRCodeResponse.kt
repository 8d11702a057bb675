/*
 * Pairs a nullable payment QR code string with a nullable expiry date-time string.
 */
package com.dornerel.andztp.model

data class GetPaymentQRCodeResponse(
    val paymentQrCode:String?,
    val expiryDateTime:String?
)
