package com.gg.uma.feature.orderdetail.model

/**
 * The store address on an in-store receipt. Every field is nullable and defaults to null, so any
 * part of the address may be absent.
 */
data class Address(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val state: String? = null,
    val zipcode: String? = null
)
