/*
 * Holds address fields that all default to null, so D365Address() builds an address with nothing
 * set.
 */
package com.dornerel.pharmacy.model

data class D365Address(
    val streetAddress: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val stateDescription: String? = null
)
