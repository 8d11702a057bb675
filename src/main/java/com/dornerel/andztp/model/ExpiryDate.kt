/*
 * Holds an expiry as month, year and singleValue strings, any of which may be null.
 */
package com.dornerel.andztp.model

data class ExpiryDate(
    val month: String?,
    val singleValue: String?,
    val year: String?
)
