/*
 * Delivery lookup result carrying stores or errors; unlike Instore and Pickup, its count may be
 * null.
 */
package com.gg.uma.api.model.store_resolver

data class Delivery(
    val zipCoverage: String? = null,
    val ack: String? = null,
    val stores: List<Stores>? = null,
    val errors: List<Error>? = null,
    val count: Int? = null,
    val city: String? = null,
    val state: String? = null
)
