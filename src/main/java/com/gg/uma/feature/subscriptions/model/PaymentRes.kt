/*
 * Holds one payment entry; each field defaults to null when absent.
 */
package com.gg.uma.feature.subscriptions.model

data class PaymentRes (
    val token: String?=null,
    val type: String?=null,
    val primaryPurpose: String?=null
)
