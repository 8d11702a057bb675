/*
 * Holds a postal address in which every part is nullable and may be absent.
 */
package com.android.safeway.receipts.model

data class Address(
    val city: String?,
    val country: String?,
    val line1: String?,
    val line2: String?,
    val state: String?,
    val zipcode: String?
)
