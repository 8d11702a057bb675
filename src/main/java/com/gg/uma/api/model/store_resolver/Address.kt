/*
 * Postal address held by a Store; each field defaults to null.
 */
package com.gg.uma.api.model.store_resolver

data class Address(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val state: String? = null,
    val zipcode: String? = null
)
