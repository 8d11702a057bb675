/*
 * Holds a billing country, locality and postal code, each nullable.
 */
package com.dornerel.andztp.model

data class BillingAddress(
    val country: String?,
    val locality: String?,
    val postalCode: String?
)
