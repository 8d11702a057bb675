/*
 * In-store result listing Store entries or errors; count defaults to zero, not null.
 */
package com.gg.uma.api.model.store_resolver

data class Instore(
    val ack: String? = null,
    val count: Int = 0,
    val stores: List<Store>? = null,
    val errors: List<Error>? = null
)
